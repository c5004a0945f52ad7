/*
 * Emits each value into a delegate collector by switching to the given context without
 * dispatching. The context's thread-context elements and the emit lambda are built once at
 * construction and reused by every emit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

internal class UndispatchedCollector<T>(
    emitDelegate: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val state = threadContextElements(context)

    private val emitRef: suspend (T) -> Unit = { value -> emitDelegate.emit(value) }

    override suspend fun emit(value: T) {
        withContextUndispatched(context, value, state, emitRef)
    }
}
