/*
 * PainterElement describes a painter-drawing modifier and keeps its settings in a
 * PainterModifierNode. create builds a node from these settings. update copies them onto an
 * existing node and decides whether the node needs a new measurement or only a new draw.
 * sizeToIntrinsics is always true, and equals, hashCode and toString treat it as that constant.
 */
package painting

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement

public class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?) : ModifierNodeElement<PainterModifierNode>() {

    /**
     * Copies every argument onto a new node, with sizeToIntrinsics fixed to true.
     */
    override fun create(): PainterModifierNode {
        val painterNode = PainterModifierNode()
        painterNode.painter = painter
        painterNode.sizeToIntrinsics = true
        painterNode.alignment = alignment
        painterNode.contentScale = contentScale
        painterNode.alpha = alpha
        painterNode.colorFilter = colorFilter
        return painterNode
    }

    /**
     * For example, replacing a 24x24 painter with another 24x24 painter on a node already sized to
     * intrinsics only redraws, while a 24x24 to 48x48 change also remeasures.
     */
    override fun update(node: PainterModifierNode) {
        // Remeasure only when the intrinsic size may differ from the previous painter's
        val intrinsicSizeChanged =
            !(node.sizeToIntrinsics && node.painter.intrinsicSize == painter.intrinsicSize)
        // Must come after the comparison above, which reads the old painter's intrinsic size
        // through node.painter.
        node.painter = painter
        node.sizeToIntrinsics = true
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        if (intrinsicSizeChanged) {
            node.invalidateMeasurement()
        }
        // Always redraws, since any copied setting can change what is drawn.
        node.invalidateDraw()
    }

    /**
     * Hashes the same fields that equals compares, with the constant true standing in for
     * sizeToIntrinsics.
     */
    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + (colorFilter?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false
        if (this.painter != other.painter) return false
        if (this.alignment != other.alignment) return false
        if (this.contentScale != other.contentScale) return false
        // compareTo treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode.
        if (this.alpha.compareTo(other.alpha) != 0) return false
        if (this.colorFilter != other.colorFilter) return false
        return true
    }

    override fun toString(): String {
        return "PainterElement(painter=$painter, sizeToIntrinsics=true, alignment=$alignment, " +
                "contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
