/*
 * Stand-in for a Compose UI node under a shrunk name (b2.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. Only the animatable field FadeCoroutine's last kind reads.
 *
 * Stand-in for b2.n0_2, Compose UI's view holder for an embedded Android view under a shrunk name, a
 * renderer: see androidx/compose/ui/ui.kt. G is the suspend block run with the holder (invoked with
 * the holder and a continuation); nothing is drawn.
 */
package b2

class z_2(@JvmField val c: Any?)

open class n0_2 {
    @JvmField var G: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
}

/** a scroll offset holder: c is the value handed on */
class w_2(@JvmField val c: Any?)

/** the bounds provider bring-into-view is given */
open class d_2
