/*
 * Stand-in for Compose foundation's bring-into-view responder node under the readable internal
 * name MultiActionTask's last kind uses (app.relocation.RelocationNode), a renderer: nothing is
 * laid out, so there are no local bounds.
 */
package app.relocation

import app.foundation.ScrollIntoViewNode
import app.geometry.Bounds
import app.info.LayoutInfo
import app.node.NodeCoordinates

class RelocationNode(@JvmField val scrollNode: ScrollIntoViewNode) {
    companion object {
        @JvmStatic fun localBounds(node: RelocationNode, coordinates: NodeCoordinates, info: LayoutInfo): Bounds? = null
    }
}
