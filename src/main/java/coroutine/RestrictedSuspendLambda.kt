package coroutine

import kotlin.coroutines.Continuation
import x8.g_2

/**
 * Continuation that calls [block] with [receiver] and itself on the first resume
 * and hands back the resumed result on the second.
 */
class RestrictedSuspendLambda(
    receiver: Any?,
    completion: Continuation<Any?>,
    block: (Any?, Any?) -> Any?
) : g_2(completion) {

    /**
     * 0 before the first resume, 1 after block has been started, 2 once complete.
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
            // A third resume is rejected, so block runs at most once.
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            this.label = 2
            a3.b_2.W(value)
        } else {
            this.label = 1
            a3.b_2.W(value)
            // The return value of block goes straight back to the caller of u.
            value = block.invoke(receiver, this)
        }
        return value
    }
}
