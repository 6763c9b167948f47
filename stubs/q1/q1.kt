/*
 * Stand-in for Compose UI draw scopes under shrunk names (q1.*), a renderer: nothing is drawn.
 * d_2 is DrawScope (d() its packed size, X() its centre, G() its draw context; B draws a rect, o a
 * path: both do nothing), b_2 CanvasDrawScope (a its draw parameters, b its draw context), e_2
 * DrawStyle, g_2.a Fill, h_2 Stroke.
 */
package q1

interface d_2 {
    fun d(): Long
    fun X(): Long
    fun G(): b_2.DrawContext
    /** Dp.toPx and Float.toDp at density 1 (nothing is drawn), and the layout direction (left to right) */
    fun y(dp: Float): Float = dp
    fun w0(px: Float): Float = px
    fun getLayoutDirection(): e3.m_2 = e3.m_2.Ltr

    companion object {
        /** drawRect(color, topLeft, size, alpha, ...) with defaults: nothing is drawn */
        @JvmStatic fun B(scope: d_2, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {}
        /** drawPath(path, brush, alpha, style, ...) with defaults: nothing is drawn */
        @JvmStatic fun o(scope: d_2, path: Any?, brush: Any?, alpha: Float, style: e_2?, mask: Int) {}
        /** drawRect(brush, topLeft, size, alpha, style, ...) with defaults: nothing is drawn */
        @JvmStatic fun i(scope: Any?, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: e_2?, mask: Int) {}
        /** drawPath on a content draw scope (SwitchAction kinds 25 and 26): nothing is drawn */
        @JvmStatic fun o(scope: h2.h0_2, path: Any?, brush: Any?, alpha: Float, style: e_2?, mask: Int) {}
    }
}

class b_2 : d_2 {
    @JvmField val a = DrawParams()
    @JvmField val b = DrawContext()

    override fun d(): Long = b.u()
    override fun X(): Long {
        val size = d()
        val x = Float.fromBits((size shr 32).toInt()) / 2f
        val y = Float.fromBits((size and 0xffffffffL).toInt()) / 2f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
    override fun G(): DrawContext = b

    /** density (a), layout direction (b), canvas (c), packed size (d) */
    class DrawParams {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmField var c: o1.c_2? = null
        @JvmField var d: Long = 0L
    }

    /** the draw context (lc.e1_2): the transform (b), the size (u() reads, G(size) writes) and the canvas (o()) */
    inner class DrawContext : lc.e1_2(ka.c_2()) {
        override fun u(): Long = a.d
        fun G(size: Long) { a.d = size }
        override fun o(): o1.c_2 = a.c ?: o1.c_2(android.graphics.Canvas()).also { a.c = it }
    }
}

/** DrawStyle */
open class e_2
/** Fill */
object g_2 { @JvmField val a: e_2 = e_2() }
/** Stroke(width, miter, cap, join, mask) */
class h_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Int, @JvmField val d: Int, mask: Int) : e_2()
