/*
 * Stand-in for Compose UI painters (androidx.compose.ui.graphics.painter), a renderer: see
 * androidx/compose/runtime/runtime.kt. A painter names what would be painted.
 */
package androidx.compose.ui.graphics.painter

import androidx.compose.ui.geometry.Size

abstract class Painter {
    open val intrinsicSize: Size get() = Size.Unspecified
    open fun applyAlpha(alpha: Float): Boolean = false
}
class ResourcePainter(val id: Int) : Painter()
