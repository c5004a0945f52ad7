package v8

/** Stand-in for kotlin.coroutines.CoroutineContext under the name the code writes. */
typealias f_2 = kotlin.coroutines.CoroutineContext
