/*
 * Stand-in for Compose UI graphics under shrunk names (o1.*), a renderer: see
 * androidx/compose/ui/graphics/graphics.kt. Lowered code passes colours as longs holding ARGB
 * bits; z_2 converts them, s_2 boxes one, o0_2 is Shape. The draw names SwitchLambda kinds 8, 23 and
 * 25 use: Outline's three kinds (f0_2 Generic, h0_2 Rounded, g0_2 Rectangle), ImageBitmap (f_2) and its
 * config (b0_2), Canvas (c_2, d_2.a its platform canvas), paths (k_2.a makes one, i_2 adds shapes),
 * ColorFilter (l_2) and GraphicsLayerScope (l0_2). Nothing is drawn.
 */
package o1

/** Shape: a() makes its outline (the rectangle, unless a shape says otherwise) */
interface o0_2 : androidx.compose.ui.graphics.Shape {
    fun a(size: Long, layoutDirection: Any?, density: Any?): Any = g0_2(size)
}

/** Color, boxed */
class s_2(@JvmField val a: Long) {
    companion object {
        /** Color.Unspecified (SwitchedLambda opcode 24) */
        @JvmField val g: Long = 0x10L
        /** equals(packed, packed) */
        @JvmStatic fun c(color: Long, other: Long): Boolean = color == other
        /** Color.Black */
        @JvmField val c: Long = 0xFF000000L
        /** Color.Transparent */
        @JvmField val b: Long = 0L
        /** copy(alpha, color): the colour with its alpha replaced */
        @JvmStatic fun b(alpha: Float, color: Long): Long =
            (color and 0x00FFFFFFL) or ((alpha * 255f).toLong().coerceIn(0L, 255L) shl 24)
    }
}

/** ColorKt */
object z_2 {
    /** drawOutline(outline, color): nothing is drawn */ // added for mlambdas
    @JvmStatic fun l(scope: q1.d_2, outline: Any?, color: Long) {}
    /** Color(argb int) */
    @JvmStatic fun c(color: Int): Long = color.toLong() and 0xFFFFFFFFL
    /** Color(argb long) */
    @JvmStatic fun d(color: Long): Long = color and 0xFFFFFFFFL
    /** Color.toArgb() */
    @JvmStatic fun A(color: Long): Int = color.toInt()
    /** TransformOrigin(pivotX, pivotY), packed */
    @JvmStatic fun h(pivotX: Float, pivotY: Float): Long =
        (pivotX.toRawBits().toLong() shl 32) or (pivotY.toRawBits().toLong() and 0xFFFFFFFFL)
    /** RectangleShape */
    @JvmField val b: o0_2 = object : o0_2 { override fun toString() = "RectangleShape" }
    /** ImageBitmap(width, height, config) */
    @JvmStatic fun f(width: Int, height: Int, config: Int): f_2 =
        f_2(android.graphics.Bitmap.createBitmap(width, height, if (config == 1) android.graphics.Bitmap.Config.ALPHA_8 else android.graphics.Bitmap.Config.ARGB_8888))
    /** Canvas(image) */
    @JvmStatic fun a(image: f_2): c_2 = c_2(android.graphics.Canvas(image.a))
}

/** Outline.Generic (f the path) */
class f0_2(@JvmField val f: androidx.compose.ui.graphics.Path)
/** Outline.Rounded (f the rounded rectangle) */
class h0_2(@JvmField val f: n1.d_2)
/** Outline.Rectangle (of the packed size) */
class g0_2(@JvmField val f: Long)

/** ImageBitmap over a platform bitmap: a() is its config */
class f_2(@JvmField val a: android.graphics.Bitmap) {
    fun a(): Int = if (a.config == android.graphics.Bitmap.Config.ALPHA_8) 1 else 0
}
/** ImageBitmapConfig, boxed */
class b0_2(@JvmField val a: Int)

/** Canvas: o() saves, l() restores */
class c_2(@JvmField val a: android.graphics.Canvas) {
    fun o() { a.save() }
    fun l() { a.restore() }
}
/** AndroidCanvas_androidKt: a() is the platform canvas */
object d_2 {
    @JvmStatic fun a(canvas: c_2): android.graphics.Canvas = canvas.a
}

/** Path() */
object k_2 {
    @JvmStatic fun a(): androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()
}
/** Path.addRect (b) and addRoundRect (c): the path takes the shape's corners */
object i_2 {
    @JvmStatic fun b(path: androidx.compose.ui.graphics.Path, rect: n1.c_2) {
        path.moveTo(rect.left, rect.top)
        path.lineTo(rect.right, rect.bottom)
    }
    @JvmStatic fun c(path: androidx.compose.ui.graphics.Path, rect: n1.d_2) {
        path.moveTo(rect.a, rect.b)
        path.lineTo(rect.c, rect.d)
    }
}

/** ColorFilter (by kind, with its colour) */
class l_2(@JvmField val a: Int, @JvmField val b: Long)

/** GraphicsLayerScope: j sets alpha, h the scale, r the transform origin */
interface l0_2 {
    /** shape and clip of the layer (SwitchAction kind 14): nothing is drawn */ // added for mlambdas
    fun n(shape: Any?) {}
    fun f(clip: Boolean) {}
    /** the layer's size (packed); nothing is laid out, so none */ // added for mlambdas
    val C: Long get() = 0L
    fun j(alpha: Float)
    fun h(scale: Float)
    fun r(transformOrigin: Long)
}

// added for mlambdas
/** Brush */
open class o_2
