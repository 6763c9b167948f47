/*
 * Stand-in for Compose foundation text context menu under shrunk names (d0.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package d0

/** a context menu's builder scope */
open class a_2 {
    @JvmField val b = Items()
}

/** the items a_2.b collects: a adds one (BoundCallback kind 4) */
class Items {
    @JvmField val items = ArrayList<(Any?) -> Any?>()
    fun a(item: (Any?) -> Any?) { items.add(item) }
}
