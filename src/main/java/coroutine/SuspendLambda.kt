package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation bound to [context] that calls [block] with [receiver] and itself
 * on the first resume and hands back the resumed result on the second.
 */
class SuspendLambda(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    block: (Any?, Any?) -> Any?,
    receiver: Any?
) : x8.c(completion, context) {

    /**
     * Same states as RestrictedSuspendLambda: 0 unstarted, 1 started, 2 complete.
     */
    @JvmField
    var label = 0

    @JvmField
    val block: (Any?, Any?) -> Any? = block

    @JvmField
    val receiver: Any? = receiver

    override fun u(result: Any?): Any? {
        var value = result
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            // On the second resume, the incoming result is handed back as the final value.
            this.label = 2
            a3.b_2.W(value)
        } else {
            this.label = 1
            a3.b_2.W(value)
            // Runs block with receiver and this continuation, at most once per instance.
            value = block.invoke(receiver, this)
        }
        return value
    }
}
