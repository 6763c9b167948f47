/*
 * Stand-in for Compose foundation's scroll-to-item block under the shrunk name the lowered code
 * gives it (app.voice.flow.u_2), a renderer: see androidx/compose/runtime/runtime.kt. Nothing
 * scrolls.
 */
package app.voice.flow

class u_2(@JvmField val target: Any?, @JvmField val index: Int, completion: kotlin.coroutines.Continuation<Any?>?) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = Unit
}
