/*
 * Stand-in for j0.c_2, a shrunk pointer-input handler of Material 3's tooltip, a renderer (see
 * androidx/compose/runtime/runtime.kt): it would follow presses on the anchor in the scope and
 * show the tooltip; no input arrives, so it ends at once.
 */
package j0

class c_2(private val scope: kotlinx.coroutines.CoroutineScope, private val tooltip: app.motion.l6,
          completion: kotlin.coroutines.Continuation<*>?) : Function2<Any?, Any?, Any?> {
    override fun invoke(pointerScope: Any?, continuation: Any?): Any? = Unit
}
