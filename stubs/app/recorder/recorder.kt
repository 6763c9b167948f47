/*
 * Stand-in for datatransport's event recorder holder under the name DispatchTask's opcode 11 reads
 * (not served here): the transport and its context.
 */
package app.recorder

class RecorderHolder(@JvmField val transport: Transport) {
    class Transport(@JvmField val context: Any?)
}
