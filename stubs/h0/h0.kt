/*
 * Stand-in for Compose foundation text context menu under shrunk names (h0.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package h0

/** TextContextMenuDataNode: E its data */
class a_2(@JvmField val E: Any?)

/** a node whose G is its content block, run with a d0.a_2 and a local's value */
class c_2(@JvmField var G: (d0.a_2, Any?) -> Any?)

/** a text node that hands presses at a position on to its context menu (BoundCallback kind 3); B0 its scope */
open class g_2 {
    fun B0(): kotlinx.coroutines.CoroutineScope = kotlinx.coroutines.CoroutineScope(kotlin.coroutines.EmptyCoroutineContext)
}
/** the press handler for node and position */
class f_2(@JvmField val a: g_2, @JvmField val b: Long)
