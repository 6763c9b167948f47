/*
 * Stand-in for the node entry type (library not known here) whose vector
 * app.callbacks2.DelegatingCallbacks's variant 12 builds. Only the type.
 */
package nodes

class NodeEntry

// A node with its owner's placement level and its own order, as KeyComparator kind 3 orders nodes
// (level first, then order). Plain.
class NodePlacement(@JvmField val level: Int)

class NodeOwner(@JvmField val placement: NodePlacement)

class ToolCallState(@JvmField val owner: NodeOwner, private val position: Int) {
    fun order(): Int = position
}
