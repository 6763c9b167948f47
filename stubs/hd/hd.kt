/*
 * Stand-in for hd, the shrunk name of the Kotlin standard library's kotlin.collections; members hand
 * on to the real library.
 */
package hd

/** kotlin.collections.EmptyList: a is its INSTANCE. */
object t_2 {
    @JvmField val a: List<Any?> = emptyList()
 * Stand-in for the Kotlin standard library's collections helpers under the shrunk package hd (the
 * decompiled Java calls them by shrunk names); each member hands on to the real function.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hd

object n_2 {
    /** collectionSizeOrDefault: the size of a collection, else the default. */
    @JvmStatic
    fun g0(iterable: Iterable<*>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}
