/*
 * More Compose foundation layout names under u (a renderer: see u.kt), as ComposeLambda and the
 * window-insets files (u/a_2, a2_2, b2_2) name them: k1_2 is PaddingValues, a plain value; f2_2
 * WindowInsets, z1_2 the insets a node hands on, r0_2 the insets node. Nothing is laid out.
 */
package u

/** PaddingValues */
interface k1_2

/** WindowInsets: a left (density), b top (density, direction), c right... as the lowered getters read them */
interface f2_2 {
    fun a(density: e3.c_2): Int
    fun b(density: e3.c_2, layoutDirection: e3.m_2): Int
    fun c(density: e3.c_2, layoutDirection: e3.m_2): Int
    fun d(density: e3.c_2): Int
}

/** the consumed-insets value a node carries on (plain) */
open class e0_2

/** the insets handed on: the incoming insets with the carried value */
class z1_2(@JvmField val insets: f2_2, @JvmField val value: e0_2?) : f2_2 {
    override fun a(density: e3.c_2) = insets.a(density)
    override fun b(density: e3.c_2, layoutDirection: e3.m_2) = insets.b(density, layoutDirection)
    override fun c(density: e3.c_2, layoutDirection: e3.m_2) = insets.c(density, layoutDirection)
    override fun d(density: e3.c_2) = insets.d(density)
}

/** an insets-consuming modifier node: N0 gives the insets it passes on, O0 marks it changed */
abstract class r0_2 : h1.n_2() {
    abstract fun N0(insets: f2_2): f2_2
    fun O0() {}
}

/** IntrinsicSize */
enum class z0_2 { Min, Max }
