/*
 * Stand-in for lc.k_2, the shrunk name of androidx.core's SoftwareKeyboardControllerCompat
 * (served): it hands on to the real class and keeps the view it was made for.
 */
package lc

import android.view.View
import androidx.core.view.SoftwareKeyboardControllerCompat

class k_2(@JvmField val view: View) {
    @JvmField val controller = SoftwareKeyboardControllerCompat(view)
}

/**
 * a holder whose b counts what is pending (SwitchedLambda opcode 21); the same shrunk class is a
 * draw context (q1.b_2.DrawContext, as SheetLayoutDrawer takes it): u() its size, o() its canvas,
 * b its transform. Here it has none of its own.
 */
open class e1_2(@JvmField val b: Any?) {
    /** kind 21, LazyListInterval(key, type, item) (ComposeLazyListLambda): the item content is held in b */
    constructor(kind: Int, key: Any?, type: Any?, item: Any?) : this(item)
    open fun u(): Long = 0L
    open fun o(): o1.c_2 = o1.c_2(android.graphics.Canvas())
}

// gRPC's LoadBalancerRegistry logger (p0_2.c) and a started listener (d_2.b) under
// their shrunk names, as app.core2.ProviderFactory uses them (gRPC is not in the build).
object p0_2 {
    @JvmField val c: java.util.logging.Logger = java.util.logging.Logger.getLogger("io.grpc.LoadBalancerRegistry")
}

interface d_2 {
    fun b()
}
