/*
 * Checks flow plumbing classes inside one runBlocking test, each with a small input and an exact
 * outcome. A value goes from an emitter into a Channel, and a resume goes through a wrapper that
 * has its own context. A collector call runs in a context given to it. A fold step compares each
 * element of a context with the Job and name a SafeCollector was built with. A state object keeps
 * the last value emitted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.internal

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FlowInternalTest {
    @Test
    fun collectorsContextsAndState() = runBlocking {
        // Capacity 1 lets emit send 5 without suspending before receive is called.
        val channel = Channel<Int>(1)
        CollectorAdapter(channel).emit(5)
        assertEquals(5, channel.receive())

        var resumed: Result<Int>? = null
        val name = CoroutineName("x")
        val wrapper = ContinuationWrapper(Continuation<Int>(EmptyCoroutineContext) { resumed = it }, name)
        wrapper.resume(3)
        assertEquals(3, resumed!!.getOrThrow())
        assertSame(name, wrapper.context[CoroutineName])

        val job = Job()
        val check = FlowInvariantCheck(SafeCollector(FlowCollector<Int> {}, job + name))
        // Folding the collector's own Job and name counts 2. The same Job with another name gives
        // a negative result, and a different Job throws IllegalStateException.
        assertEquals(2, (job + name).fold(0, check))
        assertTrue((job + CoroutineName("y")).fold(0, check) < 0)
        assertThrows(IllegalStateException::class.java) { (Job() + name).fold(0, check) }

        val state = IntSharedState(1)
        assertEquals(1, state.value)
        state.emit(7)
        assertEquals(7, state.value)

        var seen: CoroutineContext? = null
        // The collector sees the runBlocking context plus the name, checked through
        // currentCoroutineContext.
        UndispatchedCollector(FlowCollector<Int> { seen = currentCoroutineContext() }, coroutineContext + name).emit(1)
        assertSame(name, seen!![CoroutineName])
    }
}
