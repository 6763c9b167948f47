/*
 * Stand-in for Compose UI draw modifiers (androidx.compose.ui.draw), a renderer: see
 * androidx/compose/runtime/runtime.kt. No-op modifiers.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Returns the receiver unchanged; Compose instead chains a clipping graphics layer.
 */
fun Modifier.clip(shape: Shape): Modifier = this
fun Modifier.rotate(degrees: Float): Modifier = this
fun Modifier.scale(scale: Float): Modifier = this
fun Modifier.alpha(alpha: Float): Modifier = this
fun Modifier.blur(radius: Dp): Modifier = this
fun Modifier.shadow(elevation: Dp, shape: Shape? = null, clip: Boolean = false): Modifier = this
fun Modifier.drawBehind(onDraw: DrawScope.() -> Unit): Modifier = this
fun Modifier.drawWithContent(onDraw: ContentDrawScope.() -> Unit): Modifier = this
