/*
 * Stand-in for hd, the shrunk name of the Kotlin standard library's kotlin.collections; members hand
 * on to the real library.
 */
package hd

/** kotlin.collections.EmptyList: a is its INSTANCE. */
object t_2 {
    @JvmField val a: List<Any?> = emptyList()
}
