/*
 * Stand-in for Compose UI's draw scope parts under the app.drawing names CanvasDrawScope uses, a
 * renderer (see androidx/compose/runtime/runtime.kt; Compose is not in the build): d_2 is DrawScope,
 * a_2 DrawParams, c_2.a the default density, f_2.a the empty canvas; e_2, g_2 and h_2 are DrawStyle,
 * Fill and Stroke, the same classes as q1's.
 */
package app.drawing

/** DrawScope: d() its size, read from the draw context's scope */
interface d_2 {
    fun G(): app.dispatch3.e1_2
    fun b(): Float
    fun l(): Float
    val layoutDirection: e3.m_2
    fun d(): Long = (G().b as? CanvasDrawScope)?.drawParams?.d ?: 0L
    fun I(brush: o1.j0_2, radius: Float, center: Long, style: e_2)
    fun T(brush: o1.o_2, topLeft: Long, size: Long, alpha: Float, style: e_2)
    fun W(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int)
    fun j0(color: Long, topLeft: Long, size: Long, alpha: Float, blendMode: Int)
    fun m(path: o1.i_2, color: Long, style: e_2)
    fun o0(path: o1.i_2, brush: o1.o_2, alpha: Float, style: e_2, blendMode: Int)
    fun p(radius: Float, color: Long, center: Long)
    fun t(color: Long, topLeft: Long, size: Long, cornerRadius: Long)
    fun u(image: o1.f_2, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: o1.l_2?, filterQuality: Int)
    fun x0(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: e_2)
}

/** Density: b() the density, l() the font scale */
class DensityValue(private val density: Float, private val fontScale: Float) {
    fun b(): Float = density
    fun l(): Float = fontScale
}

/** DrawParams: a the density, b the layout direction, c the canvas, d the size */
class a_2 {
    @JvmField var a: DensityValue = c_2.a
    @JvmField var b: e3.m_2 = e3.m_2.Ltr
    @JvmField var c: o1.q_2 = f_2.a
    @JvmField var d: Long = 0L
}

/** the default density (1, font scale 1) */
object c_2 { @JvmField val a = DensityValue(1f, 1f) }
/** the empty canvas, with nothing behind it */
object f_2 { @JvmField val a = o1.q_2(android.graphics.Canvas()) }

typealias e_2 = q1.e_2
typealias g_2 = q1.g_2
typealias h_2 = q1.h_2
