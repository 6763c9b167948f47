/*
 * Stand-in for bundled library types under the names the merged classes use (not named or not
 * served under these names): the holder whose slot DocumentIngestLambda kind 5 swaps (one job at
 * a time), and the flow emitter DispatchTask's opcode 18 calls.
 * Also Kotlin's function types under the names MultiActionTask implements and casts to.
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

/** Kotlin's Function0, which MultiActionTask implements. */
typealias Callback2 = () -> Any?
typealias Function1 = (Any?) -> Any?
typealias Function2 = (Any?, Any?) -> Any?
