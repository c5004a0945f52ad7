@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a3

/** Stand-in for the stdlib's kotlin.ResultKt.throwOnFailure (internal) on a raw result value. */
object b_2 {
    @JvmStatic
    fun W(value: Any?) {
        if (value is Result.Failure) throw value.exception
    }
}
