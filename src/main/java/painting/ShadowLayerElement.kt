/*
 * ShadowLayerElement configures a graphics layer that casts a shadow. The shadow uses the fixed
 * ShadowDefaults.Elevation together with the element's shape, clip flag and colors. create and
 * update both build the layer block with graphicsLayerBlock, which captures the element. update
 * also pushes the new block straight to the wrapped coordinator's layer. The elevation is a shared
 * constant, so it adds the same value to every hash, and only shape, clip and colors tell two
 * elements apart.
 */
package painting

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import app.ui.ShadowDefaults

class ShadowLayerElement(val shape: Shape, val clip: Boolean, val ambientColor: Color, val spotColor: Color) : ModifierNodeElement<ShadowLayerNode>() {
    /**
     * Create an instance of the [Modifier.Node].
     */
    override fun create(): ShadowLayerNode =
        ShadowLayerNode(graphicsLayerBlock(this))

    /**
     * Update an instance of the [Modifier.Node] previously created with [create].
     */
    override fun update(node: ShadowLayerNode) {
        // The block converts the elevation to pixels with the layer's density each time it runs,
        // so density changes need no new element.
        node.block = graphicsLayerBlock(this)
        // requireCoordinator needs an attached node, hence the check before the layer is updated.
        if (node.node.isAttached) {
            // Hand the new block to the layer of the wrapped coordinator
            node.requireCoordinator(Nodes.Layout).wrapped?.updateLayerBlock(node.block, true)
        }
    }

    override fun hashCode(): Int {
        var result = ShadowDefaults.Elevation.hashCode()
        result = 31 * result + shape.hashCode()
        result = 31 * result + clip.hashCode()
        result = 31 * result + ambientColor.hashCode()
        result = 31 * result + spotColor.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowLayerElement) return false
        if (!ShadowDefaults.Elevation.equals(ShadowDefaults.Elevation)) return false
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        if (!ambientColor.equals(other.ambientColor)) return false
        if (!spotColor.equals(other.spotColor)) return false
        return true
    }

    /**
     * Labels the output ShadowGraphicsLayerElement, not the class name.
     */
    override fun toString(): String {
        return "ShadowGraphicsLayerElement(elevation=${ShadowDefaults.Elevation}, shape=$shape, " +
                "clip=$clip, ambientColor=$ambientColor, spotColor=$spotColor)"
    }
}

/**
 * Layer settings that draw the shadow of [element].
 */
private fun graphicsLayerBlock(element: ShadowLayerElement): GraphicsLayerScope.() -> Unit = {
    shadowElevation = ShadowDefaults.Elevation.toPx()
    shape = element.shape
    clip = element.clip
    ambientShadowColor = element.ambientColor
    spotShadowColor = element.spotColor
}
