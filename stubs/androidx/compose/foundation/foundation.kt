/*
 * Stand-in for Compose foundation (androidx.compose.foundation), a renderer: see
 * androidx/compose/runtime/runtime.kt. Modifiers are no-ops; Image and Canvas draw nothing (a
 * Canvas's draw block is not run); scroll states hold their value.
 */
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier = this
fun Modifier.border(width: Dp, color: Color, shape: Shape = RectangleShape): Modifier = this
fun Modifier.border(width: Dp, brush: Brush, shape: Shape): Modifier = this
fun Modifier.border(border: BorderStroke, shape: Shape = RectangleShape): Modifier = this
fun Modifier.clickable(enabled: Boolean = true, onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier = this
fun Modifier.clickable(interactionSource: MutableInteractionSource?, indication: Any?, enabled: Boolean = true,
                       onClickLabel: String? = null, role: Any? = null, onClick: () -> Unit): Modifier = this
fun Modifier.combinedClickable(enabled: Boolean = true, onLongClick: (() -> Unit)? = null, onDoubleClick: (() -> Unit)? = null, onClick: () -> Unit): Modifier = this
fun Modifier.verticalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = this
fun Modifier.horizontalScroll(state: ScrollState, enabled: Boolean = true, reverseScrolling: Boolean = false): Modifier = this
fun Modifier.focusable(enabled: Boolean = true): Modifier = this

data class BorderStroke(val width: Dp, val brush: Brush) {
    constructor(width: Dp, color: Color) : this(width, androidx.compose.ui.graphics.SolidColor(color))
}

class ScrollState(initial: Int) {
    var value: Int = initial
        private set
    /**
     * Starts at 0 and is public to set; Compose starts it at Int.MAX_VALUE and sets it in layout.
     */
    var maxValue: Int = 0
    val canScrollForward: Boolean get() = value < maxValue
    val canScrollBackward: Boolean get() = value > 0
    /**
     * Takes any value unclamped, whereas Compose keeps value within 0..maxValue: from 0 with
     * maxValue 0, scrollTo(50) sets 50 and returns 50f.
     */
    suspend fun scrollTo(value: Int): Float { val d = value - this.value; this.value = value; return d.toFloat() }
    suspend fun animateScrollTo(value: Int) { this.value = value }
}
/**
 * Returns a new ScrollState on each call, where Compose remembers it across recompositions.
 */
@Composable fun rememberScrollState(initial: Int = 0): ScrollState = ScrollState(initial)

enum class MutatePriority { Default, UserInput, PreventUserInput }

@Composable
fun Image(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, alignment: Alignment = Alignment.Center,
          contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) {}

@Composable
fun Image(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: Modifier = Modifier,
          alignment: Alignment = Alignment.Center, contentScale: ContentScale = ContentScale.Fit, alpha: Float = 1f, colorFilter: ColorFilter? = null) {}

@Composable
fun Canvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {}
