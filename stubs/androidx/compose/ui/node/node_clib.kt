/*
 * Stand-in for Compose UI's node names (androidx.compose.ui.node) that first-commit library files
 * use, a renderer: see androidx/compose/ui/ui.kt. ModifierNodeElement creates and updates its node;
 * invalidating a node's draw or measurement asks for nothing, as nothing is drawn or measured; the
 * draw and observer node kinds; the owner and coordinator a node asks for (unit density, zero size).
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

abstract class ModifierNodeElement<N : Modifier.Node> : Modifier.Element {
    abstract fun create(): N
    abstract fun update(node: N)
}

fun Modifier.Node.invalidateDraw() {}
fun Modifier.Node.invalidateMeasurement() {}

/** a node that draws: draw() runs in a content draw scope (never called: nothing is drawn) */
interface DrawModifierNode {
    fun ContentDrawScope.draw()
    fun onMeasureResultChanged() {}
    fun onDensityChange() {}
}

/** a node told when the state its observed reads saw changes */
interface ObserverModifierNode {
    fun onObservedReadsChanged()
}

/** observeReads runs the block (no snapshot observer: nothing changes afterwards) */
fun <T> T.observeReads(block: () -> Unit) where T : Modifier.Node, T : ObserverModifierNode {
    block()
}

/** the node kinds a coordinator is asked for */
object Nodes {
    val LayoutAware: Int = 1
    val Layout: Int = 2
}

/** the owner of the layout tree: a unit density, left to right */
class Owner {
    val density: Density = Density(1f)
    val layoutDirection: LayoutDirection = LayoutDirection.Ltr
}

/** a layout coordinator: nothing is measured, so its size is zero and it wraps nothing */
class NodeCoordinator {
    val size: IntSize = IntSize.Zero
    val wrapped: NodeCoordinator? = null
    /** hands a new layer block to the coordinator's layer (nothing is drawn) */
    fun updateLayerBlock(layerBlock: (androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit)?, forceUpdateLayerParameters: Boolean = false) {}
}

fun Modifier.Node.requireOwner(): Owner = Owner()
fun Modifier.Node.requireCoordinator(kind: Int): NodeCoordinator = NodeCoordinator()
