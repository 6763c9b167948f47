/*
 * Stand-in for a bundled library's flow emitter under the names DispatchTask's opcode 18 calls
 * (not served under these names).
 */
package app.flow

interface FlowSink {
    fun accept(value: Any?)
}

class FlowSinkHolder {
    fun emit(sink: FlowSink, value: Any?) = sink.accept(value)
}
