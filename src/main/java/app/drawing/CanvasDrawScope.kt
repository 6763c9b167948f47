/*
 * Draws shapes, paths and images onto the canvas in drawParams.c, turning each request into one
 * canvas call with a prepared paint. Two paints, fillPaint and strokePaint, are created lazily and
 * reused by every call. Each draw method goes through selectPaint, configurePaint or preparePaint,
 * which compare every paint attribute with the requested value and only call a setter when they
 * differ. Because the paints are shared, anything one call leaves set is still there for the next
 * call, which is why these helpers reset fields as well as set them.
 */
package app.drawing

import a8.b0_2
import e3.m_2
import app.dispatch3.e1_2
import o1.i_2
import o1.j0_2
import o1.o_2
import o1.q_2
import o1.s_2
import o1.z_2
import app.drawing.a_2
import app.drawing.c_2
import app.drawing.d_2
import app.drawing.e_2
import app.drawing.f_2
import app.drawing.g_2
import app.drawing.h_2

class CanvasDrawScope : d_2 {

    /**
     * Created on first fill use with l(0) and kept for the scope's lifetime, so every fill draw
     * changes this same instance.
     */
    @JvmField
    var fillPaint: o1.g_2? = null

    /**
     * Created with l(1) by either W or selectPaint, whichever runs first. W's fixed miter of 4.0
     * and join 0 stay on it until a later selectPaint call with a stroke style overwrites them.
     */
    @JvmField
    var strokePaint: o1.g_2? = null

    @JvmField
    val drawParams: a_2 = a_2().apply {
        a = c_2.a
        b = m_2.Ltr
        c = f_2.a
        d = 0L
    }

    @JvmField
    val drawContext: e1_2 = e1_2(this)

    override fun G(): e1_2 = drawContext

    override fun b(): Float = drawParams.a.b()

    override fun l(): Float = drawParams.a.l()

    override val layoutDirection: m_2
        get() = drawParams.b

    override fun I(brush: j0_2, radius: Float, center: Long, style: e_2) {
        drawParams.c.n(
            radius,
            center,
            configurePaint(brush, style, 1.0f, null, 3, 1)
        )
    }

    override fun T(brush: o_2, topLeft: Long, size: Long, alpha: Float, style: e_2) {
        val canvas: q_2 = drawParams.c
        // Offsets and sizes are two floats packed into one long: x in the high bits, y in the low bits
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // Right and bottom are width and height added to left and top: topLeft (10, 20) with size
        // (30, 40) gives the rectangle 10, 20, 40, 60.
        canvas.f(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            configurePaint(brush, style, alpha, null, 3, 1)
        )
    }

    override fun W(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) {
        val canvas: q_2 = drawParams.c

        // Unlike selectPaint, this ignores any stroke style: it forces miter 4.0 and join 0, and
        // takes width and cap from the arguments.
        val paint = strokePaint ?: z_2.g().also {
            it.l(1)
            strokePaint = it
        }

        val nativePaint = paint.a
        if (!s_2.c(z_2.c(nativePaint.color), color)) {
            paint.e(color)
        }
        // Cleared because an earlier brush draw may have left paint.c set on this shared instance.
        if (paint.c != null) {
            paint.h(null)
        }
        if (paint.d != null) {
            paint.f(null)
        }
        if (paint.b != 3) {
            paint.d(3)
        }
        if (nativePaint.strokeWidth != strokeWidth) {
            paint.k(strokeWidth)
        }
        if (nativePaint.strokeMiter != 4.0f) {
            nativePaint.strokeMiter = 4.0f
        }
        if (paint.a() != cap) {
            paint.i(cap)
        }
        if (paint.b() != 0) {
            paint.j(0)
        }
        if (!nativePaint.isFilterBitmap) {
            paint.g(1)
        }
        canvas.b(start, end, paint)
    }

    /**
     * Always draws with the fill style g_2.a and takes a color instead of a brush, unlike T.
     */
    override fun j0(color: Long, topLeft: Long, size: Long, alpha: Float, blendMode: Int) {
        val canvas: q_2 = drawParams.c
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        canvas.f(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            preparePaint(this, color, g_2.a, alpha, blendMode)
        )
    }

    override fun m(path: i_2, color: Long, style: e_2) {
        drawParams.c.j(path, preparePaint(this, color, style, 1.0f, 3))
    }

    override fun o0(path: i_2, brush: o_2, alpha: Float, style: e_2, blendMode: Int) {
        drawParams.c.j(path, configurePaint(brush, style, alpha, null, blendMode, 1))
    }

    override fun p(radius: Float, color: Long, center: Long) {
        drawParams.c.n(
            radius,
            center,
            preparePaint(this, color, g_2.a, 1.0f, 3)
        )
    }

    override fun t(color: Long, topLeft: Long, size: Long, cornerRadius: Long) {
        val canvas: q_2 = drawParams.c
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        // The two corner radii are unpacked from cornerRadius the same way as the offsets, with
        // the high bits first.
        canvas.h(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            Float.fromBits((cornerRadius shr 32).toInt()),
            Float.fromBits((cornerRadius and 0xffffffffL).toInt()),
            preparePaint(this, color, g_2.a, 1.0f, 3)
        )
    }

    override fun u(
        image: o1.f_2,
        srcOffset: Long,
        srcSize: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: o1.l_2?,
        filterQuality: Int
    ) {
        // With no brush, configurePaint takes its color branch, so the image uses the constant
        // s_2.b as paint color, plus the given alpha, filter and quality.
        drawParams.c.t(
            image,
            srcOffset,
            srcSize,
            dstSize,
            configurePaint(null, g_2.a, alpha, colorFilter, 3, filterQuality)
        )
    }

    override fun x0(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: e_2
    ) {
        val canvas: q_2 = drawParams.c
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        canvas.g(
            left,
            top,
            Float.fromBits((size shr 32).toInt()) + left,
            Float.fromBits((size and 0xffffffffL).toInt()) + top,
            startAngle,
            sweepAngle,
            preparePaint(this, color, style, 1.0f, 3)
        )
    }

    /**
     * First fetches the style's shared paint. It then either lets the brush set it up through
     * brush.a with alpha and d(), or it clears paint.c and sets color s_2.b and alpha. Filter,
     * blend mode and quality are applied the same way in both cases.
     */
    fun configurePaint(
        brush: o_2?,
        style: e_2,
        alpha: Float,
        colorFilter: o1.l_2?,
        blendMode: Int,
        filterQuality: Int
    ): o1.g_2 {
        val paint = selectPaint(style)
        if (brush != null) {
            brush.a(alpha, d(), paint)
        } else {
            val nativePaint = paint.a
            if (paint.c != null) {
                paint.h(null)
            }
            val currentColor = z_2.c(nativePaint.color)
            val black = s_2.b
            if (!s_2.c(currentColor, black)) {
                paint.e(black)
            }
            // Stored alpha is read as a fraction of 255: a stored 255 gives 1.0, which matches a
            // request of 1.0, so no call is made.
            if (nativePaint.alpha / 255.0f != alpha) {
                paint.c(alpha)
            }
        }

        if (paint.d != colorFilter) {
            paint.f(colorFilter)
        }
        if (paint.b != blendMode) {
            paint.d(blendMode)
        }

        // Filtering is read back as 1 or 0, so any requested value other than these always reaches
        // paint.g.
        if ((if (paint.a.isFilterBitmap) 1 else 0) == filterQuality) {
            return paint
        }
        paint.g(filterQuality)
        return paint
    }

    fun selectPaint(
        drawStyle: e_2
    ): o1.g_2 {
        // Only g_2.a selects the fill paint and only an h_2 instance selects the stroke paint. Any
        // other style throws b0_2(5).
        return if (drawStyle == g_2.a) {
            fillPaint ?: z_2.g().also {
                it.l(0)
                fillPaint = it
            }
        } else if (drawStyle is h_2) {
            val paint = strokePaint ?: z_2.g().also {
                it.l(1)
                strokePaint = it
            }

            val nativePaint = paint.a
            // The style's a, c, b and d fields are copied on every call, since W may have left
            // other values on the shared stroke paint.
            val width = drawStyle.a
            if (nativePaint.strokeWidth != width) {
                paint.k(width)
            }
            val cap = drawStyle.c
            if (paint.a() != cap) {
                paint.i(cap)
            }
            val miter = drawStyle.b
            if (nativePaint.strokeMiter != miter) {
                nativePaint.strokeMiter = miter
            }
            val join = drawStyle.d
            if (paint.b() != join) {
                paint.j(join)
            }

            paint
        } else {
            throw b0_2(5)
        }
    }

    /**
     * Draws the f_2 value through canvas a with a fill paint prepared as in u, at full alpha and
     * quality 1.
     */
    fun drawPath(
        path: o1.f_2,
        colorFilter: o1.l_2?
    ) {
        drawParams.c.a(
            path,
            configurePaint(
                null,
                g_2.a,
                1.0f,
                colorFilter,
                3,
                1
            )
        )
    }

    companion object {

        /**
         * The color-based counterpart of configurePaint. It scales the color, clears paint.c and
         * paint.d, applies the blend mode, and only ever switches filtering on, never off.
         */
        @JvmStatic
        fun preparePaint(
            scope: CanvasDrawScope,
            color: Long,
            style: e_2,
            alpha: Float,
            blendMode: Int
        ): o1.g_2 {
            val paint = scope.selectPaint(style)
            val modulatedColor =
                if (alpha != 1.0f) {
                    s_2.b(s_2.d(color) * alpha, color)
                } else {
                    color
                }
            val nativePaint = paint.a

            if (!s_2.c(z_2.c(nativePaint.color), modulatedColor)) {
                paint.e(modulatedColor)
            }
            if (paint.c != null) {
                paint.h(null)
            }
            if (paint.d != null) {
                paint.f(null)
            }
            if (paint.b != blendMode) {
                paint.d(blendMode)
            }
            if (nativePaint.isFilterBitmap) {
                return paint
            }
            paint.g(1)
            return paint
        }
    }
}
