package d9

/** Stand-in for kotlin.jvm.functions.Function2 with invoke under the name l. */
fun interface p_2<in P1, in P2, out R> {
    fun l(p1: P1, p2: P2): R
}
