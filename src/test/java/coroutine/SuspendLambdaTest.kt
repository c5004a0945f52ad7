/*
 * Drives SuspendLambda and RestrictedSuspendLambda by hand, with receiver "r" and a block that
 * always returns COROUTINE_SUSPENDED. The first resume runs the block once without completing. The
 * next resume value reaches the completion as the result. A further resume is reported to the
 * completion as IllegalStateException, and the block does not run again. Completion records every
 * result it receives, and Interceptor returns each continuation unchanged.
 */
package coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SuspendLambdaTest {
    private class Completion : Continuation<Any?> {
        val results = mutableListOf<Result<Any?>>()
        override val context = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {
            results += result
        }
    }

    private object Interceptor : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
        override fun <T> interceptContinuation(continuation: Continuation<T>) = continuation
    }

    @Test
    fun runsBlockOnceThenHandsBackResultThenRefuses() {
        // The same sequence runs for both lambda kinds. Only the SuspendLambda is given the
        // interceptor.
        for (restricted in listOf(false, true)) {
            val completion = Completion()
            var runs = 0
            val block: (Any?, Any?) -> Any? = { receiver, _ -> runs++; assertEquals("r", receiver); COROUTINE_SUSPENDED }
            val lambda: Continuation<Any?> =
                if (restricted) RestrictedSuspendLambda("r", completion, block) else SuspendLambda(completion, Interceptor, block, "r")
            lambda.resume(Unit)
            assertEquals(1, runs)
            assertTrue(completion.results.isEmpty())
            lambda.resume(42)
            assertEquals(42, completion.results.single().getOrNull())
            lambda.resume(0)
            assertTrue(completion.results[1].exceptionOrNull() is IllegalStateException)
            assertEquals(1, runs)
        }
    }
}
