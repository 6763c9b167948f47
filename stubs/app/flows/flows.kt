/*
 * Stand-in for two blocks the lowered Compose code runs in a coroutine scope, under the names
 * app.coroutine.ScopedLambda builds (a renderer: see androidx/compose/runtime/runtime.kt). FlowTask is
 * collectAsStateWithLifecycle's collection: the stream's values go into the producer's value, in
 * the given context unless it is empty (kotlinx.coroutines, handed on). BridgeTask is the text
 * input bridge task, with nothing to do here (no input method connects).
 */
package app.flows

import app.runtime.ValueProducer
import app.session.InputMethodBridge
import app.session.SessionHolder
import app.streams.Stream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class FlowTask(
    @JvmField val context: CoroutineContext,
    @JvmField val stream: Stream,
    @JvmField val producer: ValueProducer,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (context == EmptyCoroutineContext) {
            stream.flow.collect { producer.value = it }
        } else {
            withContext(context) { stream.flow.collect { producer.value = it } }
        }
        return Unit
    }
}

class BridgeTask(
    @JvmField val holder: SessionHolder,
    @JvmField val bridge: InputMethodBridge,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
