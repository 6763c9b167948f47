/*
 * Wraps a source as a flow whose collection depends on kind: an upstream run through a StepEmitter
 * (kind 0 unwraps store states, kind 2 builds settings), a suspend block, or an array of flows
 * combined into one.
 */
package app.callbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class FlowAdapter(private val source: Any, private val kind: Int) : Flow<Any?> {
    constructor(block: suspend (FlowCollector<Any?>) -> Unit) : this(block, 1)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val s = source as Flow<Any?>
                s.collect(StepEmitter(collector, 0))
            }
            1 -> {
                val block = source as suspend FlowCollector<Any?>.() -> Unit
                // Runs the block through a safe collector, as the flow builder does.
                flow(block).collect(collector)
            }
            2 -> {
                val s = source as Flow<Any?>
                s.collect(StepEmitter(collector, 5))
            }
            else -> {
                val flows = source as Array<Flow<Any?>>
                // combine emits the latest-value array only after every flow has emitted once,
                // then again whenever any of them emits.
                combine(*flows) { it }.collect(collector)
            }
        }
    }
}
