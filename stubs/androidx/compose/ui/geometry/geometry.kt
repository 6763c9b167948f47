/*
 * Stand-in for Compose UI geometry (androidx.compose.ui.geometry), a renderer: see
 * androidx/compose/runtime/runtime.kt. Small plain value types.
 */
package androidx.compose.ui.geometry

data class Size(val width: Float, val height: Float) {
    /**
     * Compose takes absolute values here; this stub compares signed width and height.
     */
    val minDimension: Float get() = minOf(width, height)
    val maxDimension: Float get() = maxOf(width, height)
    companion object { val Zero = Size(0f, 0f); val Unspecified = Size(Float.NaN, Float.NaN) }
}
data class Offset(val x: Float, val y: Float) {
    operator fun plus(o: Offset) = Offset(x + o.x, y + o.y)
    operator fun minus(o: Offset) = Offset(x - o.x, y - o.y)
    companion object { val Zero = Offset(0f, 0f); val Unspecified = Offset(Float.NaN, Float.NaN) }
}
data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float)
data class CornerRadius(val x: Float, val y: Float = x)
