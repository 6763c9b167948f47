/*
 * Stand-in for Compose foundation's gesture node and its press step under the app.foundation
 * names FunctionDispatcher uses, a renderer (see androidx/compose/foundation/foundation.kt): no
 * pointer input arrives, so no gesture starts.
 */
package app.foundation

/** what a gesture node's coroutines run in: its coroutine scope */
fun interface GestureHost {
    fun coroutineScope(): kotlinx.coroutines.CoroutineScope
}
/** a clickable's gesture node: host runs its coroutines */
open class GestureNode(@JvmField val host: GestureHost) : h1.n_2()
/** the press step launched at a packed offset, by kind (1 and 2 a tap's two handlers): nothing is pressed */
class GestureAction(@JvmField val node: GestureNode, @JvmField val offset: Long, completion: kotlin.coroutines.Continuation<*>?,
                    private val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}
