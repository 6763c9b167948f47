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
        /** the colour's alpha, 0 to 1 */
        @JvmStatic fun d(color: Long): Float = ((color shr 24) and 0xFFL) / 255f
        /** copy(alpha, color): the colour with its alpha replaced */
        @JvmStatic fun b(alpha: Float, color: Long): Long =
            (color and 0x00FFFFFFL) or ((alpha * 255f).toLong().coerceIn(0L, 255L) shl 24)
    }
}

/** ColorKt */
object z_2 {
    /** drawOutline(outline, color): nothing is drawn */
    @JvmStatic fun l(scope: q1.d_2, outline: Any?, color: Long) {}
    /** Paint() */
    @JvmStatic fun g(): g_2 = g_2()
    /** Color(argb int) */
    @JvmStatic fun c(color: Int): Long = color.toLong() and 0xFFFFFFFFL
    /** Color(argb long) */
    @JvmStatic fun d(color: Long): Long = color and 0xFFFFFFFFL
    /** Color.toArgb() */
    @JvmStatic fun A(color: Long): Int = color.toInt()
    /** graphicsLayer(modifier, scaleX, scaleY, alpha, ...) with defaults: nothing is drawn, so the modifier comes back */
    @JvmStatic fun q(modifier: h1.o_2, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, shape: o0_2?, mask: Int): h1.o_2 = modifier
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
/** AndroidPath (a its platform path); its companion's b (addRect) and c (addRoundRect): the path takes the shape's corners */
class i_2(@JvmField val a: android.graphics.Path = android.graphics.Path()) {
    /** translate(offset): the path moves by the packed offset */
    fun h(offset: Long) = a.offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
    companion object {
        @JvmStatic fun b(path: androidx.compose.ui.graphics.Path, rect: n1.c_2) {
            path.moveTo(rect.left, rect.top)
            path.lineTo(rect.right, rect.bottom)
        }
        @JvmStatic fun c(path: androidx.compose.ui.graphics.Path, rect: n1.d_2) {
            path.moveTo(rect.a, rect.b)
            path.lineTo(rect.c, rect.d)
        }
    }
}

/** ColorFilter (by kind, with its colour) */
class l_2(@JvmField val a: Int, @JvmField val b: Long)

/** GraphicsLayerScope: j sets alpha, h the scale, r the transform origin */
interface l0_2 {
    /** shape and clip of the layer (SwitchAction kind 14): nothing is drawn */
    fun n(shape: Any?) {}
    fun f(clip: Boolean) {}
    /** the layer's size (packed); nothing is laid out, so none */
    val C: Long get() = 0L
    fun j(alpha: Float)
    fun h(scale: Float)
    fun r(transformOrigin: Long)
}

/**
 * AndroidPaint over a platform paint (a): b its blend mode, c its shader, d its colour filter;
 * l sets the style (0 fill, 1 stroke), e the colour, c(alpha) the alpha, h the shader, f the
 * filter, d the blend mode, k the stroke width, i/a() the cap, j/b() the join, g the filter quality.
 */
class g_2 {
    @JvmField val a = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    @JvmField var b: Int = 3
    @JvmField var c: Any? = null
    @JvmField var d: l_2? = null
    fun l(style: Int) { a.style = if (style == 1) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL }
    fun e(color: Long) { a.color = color.toInt() }
    fun c(alpha: Float) { a.alpha = Math.round(alpha * 255f) }
    fun h(shader: Any?) { c = shader; a.shader = shader as? android.graphics.Shader }
    fun f(colorFilter: l_2?) { d = colorFilter }
    fun d(blendMode: Int) { b = blendMode }
    fun k(width: Float) { a.strokeWidth = width }
    fun i(cap: Int) { a.strokeCap = android.graphics.Paint.Cap.values()[cap] }
    fun a(): Int = a.strokeCap.ordinal
    fun j(join: Int) { a.strokeJoin = android.graphics.Paint.Join.values()[join] }
    fun b(): Int = a.strokeJoin.ordinal
    fun g(quality: Int) { a.isFilterBitmap = quality != 0 }
}
/** Brush: a applies it to a paint for a size and alpha */
abstract class o_2 {
    abstract fun a(alpha: Float, size: Long, paint: g_2)
}
/** ShaderBrush */
abstract class j0_2 : o_2()
/** AndroidCanvas over a platform canvas (a): rects, lines, paths, circles, round rects, images and arcs with a paint */
class q_2(@JvmField val a: android.graphics.Canvas) {
    fun f(left: Float, top: Float, right: Float, bottom: Float, paint: g_2) = a.drawRect(left, top, right, bottom, paint.a)
    fun b(start: Long, end: Long, paint: g_2) =
        a.drawLine(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt()), Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt()), paint.a)
    fun j(path: i_2, paint: g_2) = a.drawPath(path.a, paint.a)
    fun n(radius: Float, center: Long, paint: g_2) = a.drawCircle(Float.fromBits((center shr 32).toInt()), Float.fromBits(center.toInt()), radius, paint.a)
    fun h(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: g_2) =
        a.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.a)
    /** drawImageRect: the source rect of the image into a destination of dstSize at the origin (IntOffset and IntSize packed as two ints) */
    fun t(image: f_2, srcOffset: Long, srcSize: Long, dstSize: Long, paint: g_2) {
        val sx = (srcOffset shr 32).toInt(); val sy = srcOffset.toInt()
        a.drawBitmap(image.a, android.graphics.Rect(sx, sy, sx + (srcSize shr 32).toInt(), sy + srcSize.toInt()),
            android.graphics.Rect(0, 0, (dstSize shr 32).toInt(), dstSize.toInt()), paint.a)
    }
    fun g(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, paint: g_2) =
        a.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint.a)
    fun a(image: f_2, paint: g_2) = a.drawBitmap(image.a, 0f, 0f, paint.a)
}
