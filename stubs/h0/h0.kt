/*
 * Stand-in for Compose foundation text context menu under shrunk names (h0.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package h0

/** TextContextMenuDataNode: E its data */
class a_2(@JvmField val E: Any?)

/** a node whose G is its content block, run with a d0.a_2 and a local's value */
class c_2(@JvmField var G: (d0.a_2, Any?) -> Any?)
