/*
 * Stand-in for Compose UI names under the shrunk package b2, a renderer: see
 * androidx/compose/ui/ui.kt and androidx/compose/runtime/runtime.kt. z_2 is a node holding the
 * animatable FadeCoroutine's last kind reads; n0_2 is the view holder for an embedded Android view,
 * whose G is the suspend block run with the holder (invoked with the holder and a continuation).
 * Nothing is drawn.
 */
package b2

class z_2(@JvmField val c: Any?)

open class n0_2 {
    @JvmField var G: Function2<Any?, Any?, Any?> = { _, _ -> Unit }
}

/** a scroll offset holder: c is the value handed on */
class w_2(@JvmField val c: Any?) {
    /** consume(): nothing handles it further */
    fun a() {}
}

/** the bounds provider bring-into-view is given */
open class d_2
