/*
 * Stand-in for ac.k_2, a Compose foundation node under a shrunk name, a renderer: see
 * androidx/compose/runtime/runtime.kt. f is its animation controller, whose i runs (awaits) the
 * animation; nothing animates, so it ends at once.
 */
package ac

class k_2(@JvmField val f: Controller) {
    class Controller {
        fun i(completion: kotlin.coroutines.Continuation<Any?>): Any? = Unit
    }
}
