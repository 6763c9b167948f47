/*
 * Stand-in for Material 3 layout helpers under shrunk names (p0.*), a renderer: see
 * app/motion/motion.kt. b_2 holds two dp paddings, a_2 a placement block (not run: nothing is
 * placed).
 */
package p0

/** paddings, dp */
object b_2 {
    @JvmField val a: Float = 8f
    @JvmField val b: Float = 8f
}

/** places a child at an offset on one axis */
class a_2(val offset: Int, val axis: Int, val placeable: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
