/*
 * Holds microphone chunks while the live connection is being set up. SwitchLambda kind 5 adds to
 * it (at most 300 chunks) or, once ready, hands each chunk straight to sender (SwitchLambda kind
 * 4, which sends it as realtimeInput); DispatchTask opcode 10 drains it and sets ready when setup
 * completes. Every access holds the buffer's own monitor.
 */
package app.audio

class ChunkBuffer(val sender: (Any?) -> Any?) {
    @JvmField var ready: Boolean = false
    @JvmField val queue: ArrayDeque<ByteArray> = ArrayDeque()
}
