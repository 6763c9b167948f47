/*
 * The receiver of one live connection's events: the voice session, the LiveSession it expects to be
 * current, and the buffer holding microphone chunks until setup completes. DispatchTask opcode 10
 * reads the three parts; the socket listener, the setup timeout and the failure handler report
 * errors and ask for a reconnect through it. Both act only while that LiveSession is still the
 * session's current one, so a late callback from a replaced connection changes nothing.
 */
package app.core

import app.audio.ChunkBuffer
import app.gemini.LiveSession
import app.voice.VoiceSession

class LiveSessionListener(
    val first: VoiceSession,
    val second: LiveSession,
    val third: ChunkBuffer,
) {
    fun setError(message: String) {
        if (first.sessionJob !== second) return
        first.stop()
        first.showError(message)
    }

    fun reconnect() {
        if (first.sessionJob !== second) return
        first.reconnect()
    }
}
