/*
 * Wraps a continuation under a different coroutine context. Resumption is forwarded unchanged, and
 * stack walking links to the wrapped continuation's frame while this wrapper adds no frame of its
 * own.
 */
package flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class ContinuationWrapper<T>(
    private val delegateContinuation: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = delegateContinuation as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun resumeWith(result: Result<T>) {
        delegateContinuation.resumeWith(result)
    }
}
