/*
 * Stand-ins for Compose's DepthSortedSet, its node comparator and node, under the names
 * Dispatcher's kind 11 uses; Compose has one plain stand-in here. The set hands on to
 * java.util.TreeSet.
 */
package layout

interface ToolCallState {
    fun isAttached(): Boolean
}

object NodeOrder {
    @JvmField val comparator: Comparator<ToolCallState> =
        Comparator { a, b -> Integer.compare(System.identityHashCode(a), System.identityHashCode(b)) }
}

class DepthSortedSet(comparator: Comparator<ToolCallState>) {
    private val set = java.util.TreeSet(comparator)

    fun add(node: ToolCallState) {
        set.add(node)
    }

    fun remove(node: ToolCallState): Boolean = set.remove(node)

    override fun toString(): String = set.toString()
}
