/*
 * Stand-in for Compose text's layout pieces under the readable internal names MultiActionTask
 * kind 12 uses (app.layout.*), a renderer: nothing is measured.
 */
package app.layout

class LayoutParams(@JvmField val range: Any?)
class LayoutScope(@JvmField val params: LayoutParams)
class LayoutConfig
class LayoutValue
class LayoutResult(@JvmField val scope: LayoutScope, @JvmField val value: LayoutValue, @JvmField val config: LayoutConfig, @JvmField val selection: Any?)

/** LayoutCoordinates as the context menu reads them: isAttached, and localToRoot of a packed offset */
interface LayoutPosition {
    val isAttached: Boolean
    fun localToRoot(offset: Long): Long
}
// Compose UI's layout-aware modifier node, its layout node's coordinators and requireLayoutNode,
// as app.support.ParcelHelpers uses them (a renderer: nodes are never attached, so requireLayoutNode
// fails as Compose's does for a detached node).
interface BoundsNode {
    val modifierNode: app.modifier.TreeNode
    val size: Long
    val layoutNode: LayoutNodeRef?
}

abstract class NodeCoordinator {
    @JvmField val tail = app.modifier.TreeNode()
    abstract fun localToRoot(relativeToLocal: Long): Long
}

class NodeChain(@JvmField val innerCoordinator: Any?)

class LayoutNodeRef(@JvmField val nodes: NodeChain)

object NodeLookup {
    @JvmStatic fun requireLayoutNode(node: BoundsNode): LayoutNodeRef =
        node.layoutNode ?: throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
}
