/*
 * Stand-in for ac.k_2, a Compose foundation node under a shrunk name, a renderer: see
 * androidx/compose/runtime/runtime.kt. f is its animation controller, whose i runs (awaits) the
 * animation; nothing animates, so it ends at once. g_2 is the block animating a ripple state
 * layer's (b2.z_2) alpha to a target; nothing animates, so the alpha is set.
 */
package ac

class k_2(@JvmField val f: Controller) {
    class Controller {
        fun i(completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit
    }
}

class g_2(private val layer: b2.z_2, private val targetAlpha: Float, private val spec: Any?,
          completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        (layer.c as m.c_2).e(targetAlpha)
        return Unit
    }
}

// added for core2: Compose foundation's SelectionLayout as app.core2.ProviderFactory reads it: d its
// single selectable's info, h its cross status (a renderer: nothing is laid out).
class q_2(@JvmField val d: Any?, private val crossStatus: m0.k_2) {
    fun h(): m0.k_2 = crossStatus
}
