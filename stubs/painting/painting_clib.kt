/*
 * Stand-in for Compose UI's painter node under the name PainterElement gives it (a renderer: see
 * androidx/compose/ui/ui.kt): PainterModifierNode holds the settings the element copies onto it;
 * DrawState is the draw-cache scope PainterNode fills (its owner, and the draw result onDraw sets
 * as listener), BackEventData the cache parameters the node supplies. Nothing is drawn.
 */
package painting

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PainterModifierNode : Modifier.Node() {
    lateinit var painter: Painter
    var sizeToIntrinsics: Boolean = false
    lateinit var alignment: Alignment
    lateinit var contentScale: ContentScale
    var alpha: Float = 1f
    var colorFilter: ColorFilter? = null
}

/** the draw cache's parameters (BuildDrawCacheParams) */
interface BackEventData {
    val density: Density
    val size: Size
    val layoutDirection: LayoutDirection
}

/** the draw result: the callback replayed on each draw */
class DrawResult(val callback: ContentDrawScope.() -> Unit)

/** the draw-cache scope (CacheDrawScope): its owner and the result onDraw sets */
class DrawState {
    var owner: BackEventData? = null
    var listener: DrawResult? = null
}

/** the graphics-layer node ShadowLayerElement makes (BlockGraphicsLayerModifier): it holds the layer block */
class ShadowLayerNode(var block: androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit) : Modifier.Node()
