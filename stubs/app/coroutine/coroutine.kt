/*
 * Stand-in for Compose foundation nodes under shrunk names in app.coroutine (l1_2, l0_2), a
 * renderer: see androidx/compose/runtime/runtime.kt. Nothing is drawn, so the interactions they
 * collect change nothing on screen.
 */
package app.coroutine

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/** An indication node: a is the interaction source it collects, b the interaction flags it keeps. */
class l1_2(@JvmField val a: s.k_2) {
    @JvmField val b = r0.b1_2(0)
}

/** The collector an o.e0_2 node runs over its interactions, keeping its state in three holders. */
class l0_2(
    private val first: Ref.ObjectRef<Any?>,
    private val second: Ref.ObjectRef<Any?>,
    private val third: Ref.ObjectRef<Any?>,
    private val node: o.e0_2,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}

// added for libfs
// a composition local whose holder audio.ProviderFactory kind 2 initialises (a renderer)
object x_2 {
    @JvmField val a: r0.l2_2 = r0.l2_2()
}
