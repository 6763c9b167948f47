/*
 * Stand-in for Compose UI graphics (androidx.compose.ui.graphics), a renderer: see
 * androidx/compose/runtime/runtime.kt. Nothing is drawn: colours, brushes, shapes and paths are
 * small plain values; graphicsLayer is a no-op modifier.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

/** An ARGB colour (the lowered code passes colours as longs holding the same ARGB bits). */
data class Color(val value: Long) {
    constructor(color: Int) : this(color.toLong() and 0xFFFFFFFFL)
    constructor(red: Int, green: Int, blue: Int, alpha: Int = 255) :
        this(((alpha.toLong() and 0xFF) shl 24) or ((red.toLong() and 0xFF) shl 16) or ((green.toLong() and 0xFF) shl 8) or (blue.toLong() and 0xFF))
    /**
     * Each channel is truncated, not rounded as in Compose, so 0.5f gives 127 here (0.5 × 255 =
     * 127.5) where Compose's Color gives 128.
     */
    constructor(red: Float, green: Float, blue: Float, alpha: Float = 1f) :
        this((red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt(), (alpha * 255).toInt())
    val alpha: Float get() = ((value shr 24) and 0xFF) / 255f
    val red: Float get() = ((value shr 16) and 0xFF) / 255f
    val green: Float get() = ((value shr 8) and 0xFF) / 255f
    val blue: Float get() = (value and 0xFF) / 255f
    fun copy(alpha: Float = this.alpha, red: Float = this.red, green: Float = this.green, blue: Float = this.blue) = Color(red, green, blue, alpha)
    companion object {
        val Black = Color(0xFF000000); val White = Color(0xFFFFFFFF); val Transparent = Color(0x00000000L)
        val Red = Color(0xFFFF0000); val Green = Color(0xFF00FF00); val Blue = Color(0xFF0000FF)
        val Gray = Color(0xFF888888); val LightGray = Color(0xFFCCCCCC); val DarkGray = Color(0xFF444444)
        // Unspecified equals Transparent here, since both hold the value 0; in Compose,
        // Color.Unspecified is a distinct colour that is not equal to Transparent.
        val Unspecified = Color(0x00000000L)
    }
}
fun Color.toArgb(): Int = value.toInt()
/**
 * Compose interpolates colours in the Oklab colour space; here each ARGB channel is mixed in a
 * straight line, so midpoints can differ from Compose's.
 */
fun lerp(start: Color, stop: Color, fraction: Float) = Color(
    start.red + (stop.red - start.red) * fraction, start.green + (stop.green - start.green) * fraction,
    start.blue + (stop.blue - start.blue) * fraction, start.alpha + (stop.alpha - start.alpha) * fraction)

open class Brush internal constructor(val colors: List<Color>) {
    companion object {
        fun linearGradient(colors: List<Color>, start: Any? = null, end: Any? = null) = Brush(colors)
        fun horizontalGradient(colors: List<Color>, startX: Float = 0f, endX: Float = Float.POSITIVE_INFINITY) = Brush(colors)
        fun verticalGradient(colors: List<Color>, startY: Float = 0f, endY: Float = Float.POSITIVE_INFINITY) = Brush(colors)
        fun radialGradient(colors: List<Color>, center: Any? = null, radius: Float = Float.POSITIVE_INFINITY) = Brush(colors)
        fun sweepGradient(colors: List<Color>) = Brush(colors)
    }
}
class SolidColor(val value: Color) : Brush(listOf(value))

interface Shape
val RectangleShape: Shape = object : Shape { override fun toString() = "RectangleShape" }

class ColorFilter private constructor(val color: Color) {
    companion object { fun tint(color: Color, blendMode: Any? = null) = ColorFilter(color) }
}

enum class StrokeCap { Butt, Round, Square }
enum class StrokeJoin { Miter, Round, Bevel }
enum class BlendMode { SrcOver, Src, Clear, Multiply }
enum class FilterQuality { None, Low, Medium, High }

/** A path's points are kept; nothing strokes them. */
class Path {
    val points = ArrayList<Pair<Float, Float>>()
    fun reset() = points.clear()
    fun moveTo(x: Float, y: Float) { points.add(x to y) }
    fun lineTo(x: Float, y: Float) { points.add(x to y) }
    fun close() {}
    /** reset, under its shrunk name */
    fun g() = reset()
    /** op(a, b, operation), under its shrunk name: this path takes both paths' points */
    fun f(a: Path, b: Path, operation: Int): Boolean {
        // The operation is ignored and true is always returned; both paths' points are joined, so
        // d() gives the union of both bounds even where Compose's op would intersect or subtract.
        val all = a.points + b.points
        points.clear()
        points.addAll(all)
        return true
    }
    /** getBounds, under its shrunk name */
    fun d(): n1.c_2 =
        if (points.isEmpty()) n1.c_2(0f, 0f, 0f, 0f)
        else n1.c_2(points.minOf { it.first }, points.minOf { it.second }, points.maxOf { it.first }, points.maxOf { it.second })
}

interface GraphicsLayerScope : androidx.compose.ui.unit.Density {
    var scaleX: Float
    var scaleY: Float
    var alpha: Float
    var translationX: Float
    var translationY: Float
    var rotationZ: Float
    var shadowElevation: Float
    var shape: Shape
    var clip: Boolean
    /** the shadow's colours (Compose's default, black, until set; nothing is drawn) */
    var ambientShadowColor: Color get() = Color.Black; set(value) {}
    var spotShadowColor: Color get() = Color.Black; set(value) {}
}
fun Modifier.graphicsLayer(block: GraphicsLayerScope.() -> Unit): Modifier = this
fun Modifier.graphicsLayer(scaleX: Float = 1f, scaleY: Float = 1f, alpha: Float = 1f, translationX: Float = 0f,
                           translationY: Float = 0f, rotationZ: Float = 0f, shape: Shape = RectangleShape, clip: Boolean = false): Modifier = this

class ImageBitmap internal constructor(val bitmap: android.graphics.Bitmap)
fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap = ImageBitmap(this)
