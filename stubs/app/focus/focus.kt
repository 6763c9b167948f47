/*
 * Stand-in for Compose UI's focus system under the names DispatchingFunction kinds 2 and 3 use
 * (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): focus states, target and
 * event nodes, the owner and the invalidation manager with its two node sets. Nothing is focused
 * under this renderer; the sets keep ScatterSet's elements/metadata layout, which kind 2 scans.
 */
package app.focus

import app.modifier.TreeNode
import app.node.TreeLayoutNode

enum class FocusStatus { Active, ActiveParent, Captured, Inactive }

interface FocusEventNode {
    fun onFocusEvent(state: FocusStatus)
}

open class FocusTargetNode(val layoutNode: TreeLayoutNode? = null) : TreeNode() {
    var state: FocusStatus = FocusStatus.Inactive
    val node: TreeNode get() = this
    fun focusState(): FocusStatus = state
    /** Re-reads focus properties; none are set under this renderer. */
    fun invalidateFocus() {}
}

class FocusOwner(val root: FocusTargetNode) {
    var active: FocusTargetNode? = null
    fun activeTarget(): FocusTargetNode? = active
    /** Clears focus back to an inactive root. */
    fun resetFocus() {
        active = null
        root.state = FocusStatus.Inactive
    }
}

/**
 * A set laid out as androidx.collection's ScatterSet: element i sits at elements[i] and byte i of
 * metadata is below 128 while that slot is full; the last word is a sentinel.
 */
class NodeSet<T> {
    private val items = LinkedHashSet<T>()
    val elements: Array<Any?> get() = items.toTypedArray<Any?>().copyOf((items.size / 8 + 1) * 8)
    val metadata: LongArray
        get() = LongArray(items.size / 8 + 2) { word ->
            var v = 0L
            for (b in 7 downTo 0) v = (v shl 8) or (if (word * 8 + b < items.size) 0L else 0x80L)
            v
        }
    fun add(item: T): Boolean = items.add(item)
    operator fun contains(item: Any?): Boolean = items.contains(item)
    fun remove(item: Any?): Boolean = items.remove(item)
    fun clear() = items.clear()
}

class FocusInvalidator(val owner: FocusOwner) {
    val targetNodes = NodeSet<FocusTargetNode>()
    val eventNodes = NodeSet<FocusEventNode>()
    var scheduled: Boolean = false
}

object FocusTarget {
    /** Resolves the target's focus properties: none are set under this renderer. */
    @JvmStatic fun resolveFor(target: Any?): Any? = Unit
}

// Compose UI's FocusRequester as app.support.ParcelHelpers requests focus through it; nothing is
// focused under this renderer.
class FocusHandle {
    companion object {
        @JvmStatic fun request(handle: FocusHandle) {}
    }
}
