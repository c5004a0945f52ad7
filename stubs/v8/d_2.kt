package v8

/** Stand-in for kotlin.coroutines.Continuation under the name the code writes. */
typealias d_2<T> = kotlin.coroutines.Continuation<T>
