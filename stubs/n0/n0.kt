/*
 * Stand-ins for Compose material ripple names, a renderer: a_2 is the ripple node (M attached, N0 adds a
 * ripple for a press, N the presses waiting for it, J its state layer, F bounded, I its alpha
 * provider); f_2.a the default tween. Nothing is drawn.
 */
package n0


open class a_2 {
    @JvmField var M: Boolean = false
    @JvmField val N = j.g0_2()
    @JvmField var J: b2.z_2? = null
    @JvmField var F: Boolean = false
    @JvmField var I: o0.j0_2 = o0.j0_2 { Unit }

    /** adds a ripple for the press: nothing is drawn */
    open fun N0(interaction: s.o_2) {}
}

object f_2 {
    @JvmField val a = m.n1_2(15, androidx.compose.animation.core.LinearEasing, 2)
}
