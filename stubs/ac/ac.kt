/*
 * Stand-in for ac.k_2, a Compose foundation node under a shrunk name, a renderer: see
 * androidx/compose/runtime/runtime.kt. f is its animation controller, whose i runs (awaits) the
 * animation; nothing animates, so it ends at once. g_2 is the block animating a ripple state
 * layer's (b2.z_2) alpha to a target; nothing animates, so the alpha is set. Its kind 1 (the
 * transition, null, 1 shape) is Transition.animateTo's frame loop, the first commit's
 * app.audio.FadeCoroutine kind 1, which it hands on to.
 */
package ac

class k_2(@JvmField val f: Controller) {
    class Controller {
        fun i(completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit
    }
}

class g_2 private constructor(private val block: suspend (kotlinx.coroutines.CoroutineScope) -> Any?)
    : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    constructor(layer: b2.z_2, targetAlpha: Float, spec: Any?, completion: kotlin.coroutines.Continuation<*>?)
        : this({ (layer.c as m.c_2).e(targetAlpha); Unit })
    constructor(transition: m.j1_2, completion: kotlin.coroutines.Continuation<*>?, kind: Int)
        : this({ scope -> app.audio.FadeCoroutine(kind, 0f, scope, transition).run(); Unit })
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = block(scope)
}

// Compose foundation's SelectionLayout as app.core2.ProviderFactory reads it: d its
// single selectable's info, h its cross status (a renderer: nothing is laid out).
class q_2(@JvmField val d: Any?, private val crossStatus: m0.k_2) {
    fun h(): m0.k_2 = crossStatus
}
