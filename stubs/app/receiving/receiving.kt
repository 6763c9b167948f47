/*
 * Stand-in for the receive block Compose foundation's drag handling runs in a coroutine scope,
 * under the name app.coroutine.ScopedLambda kind 6 builds (a renderer: see androidx/compose/runtime/runtime.kt): it
 * receives the next event from the channel (kotlinx.coroutines, handed on).
 */
package app.receiving

import app.channels.EventSource
import kotlinx.coroutines.CoroutineScope

class ReceiveTask(
    @JvmField val events: EventSource,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = events.channel.receive()
}
