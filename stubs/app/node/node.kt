/*
 * Stand-in for Compose UI's layout-node chain under the names DispatchingFunction kind 2 climbs
 * (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): a layout node's modifier
 * chain (f the sentinel head, g the tail) and its parent.
 * Also NodeCoordinates, a node's layout coordinates as MultiActionTask's last kind names them.
 */
package app.node

import app.focus.FocusTargetNode
import app.modifier.TreeNode

class SentinelNode : TreeNode()

class NodeChain(val f: Any?, val g: Any?)

class TreeLayoutNode(val nodes: NodeChain, private val parent: TreeLayoutNode?) {
    fun parentNode(): TreeLayoutNode? = parent
}

object NodeLookup {
    /** requireLayoutNode: the layout node a modifier node is attached to */
    @JvmStatic fun layoutNodeOf(target: FocusTargetNode): TreeLayoutNode? = target.layoutNode
}

interface NodeCoordinates
