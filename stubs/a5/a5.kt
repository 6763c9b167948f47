/*
 * Stand-in for a5.i_2, the shrunk name of the flow kotlinx.coroutines' combine builds for two flows
 * (served); it hands on to the real library.
 */
package a5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** combine(flow, flow2, transform): each pair of latest values goes through transform. */
class i_2(private val flow: Flow<Any?>, private val flow2: Flow<Any?>, private val transform: e4.j_2, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(flow, flow2) { a, b -> transform.invoke(a, b) }.collect(collector)
}

/**
 * u_2 kind 15: Material 3's tooltip show step (MultiStepContinuation kind 3), which shows the
 * tooltip until it is dismissed; nothing is shown, so it ends at once.
 */
class u_2(private val host: Any?, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}
