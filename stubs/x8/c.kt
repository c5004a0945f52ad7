@file:Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package x8

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Stand-in for the stdlib's kotlin.coroutines.jvm.internal.ContinuationImpl (internal): hands
 * each resume's raw result (the value, or the failure) to [u].
 */
abstract class c(completion: Continuation<Any?>?, context: CoroutineContext?) : ContinuationImpl(completion, context) {
    abstract fun u(result: Any?): Any?

    final override fun invokeSuspend(result: Result<Any?>): Any? = u(result.value)
}
