/*
 * Stand-in for bundled library types under the names the merged classes use (not named or not
 * served under these names): the holder whose slot DocumentIngestLambda kind 5 swaps (one job at
 * a time), and the flow emitter DispatchTask's opcode 18 calls.
 */
package app.flow

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

class Holder {
    @JvmField val current: AtomicReference<Job?> = AtomicReference(null)
}

interface FlowSink {
    fun accept(value: Any?)
}

class FlowSinkHolder {
    fun emit(sink: FlowSink, value: Any?) = sink.accept(value)
}
