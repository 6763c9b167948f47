/*
 * The voice session as the audio-focus listener sees it: its owner, and pause, which the listener
 * calls when a phone call takes the audio while the session holds communication mode. Pausing
 * releases the microphone, drops model audio and waits (watchCommunicationMode) for the call to end
 * before listening again.
 */
package app.media

import app.voice.VoiceSession
import app.voice.watchCommunicationMode
import kotlinx.coroutines.launch

class AudioEventListener(@JvmField val owner: VoiceSession) {
    fun pause() {
        val session = owner
        if (session.reconnecting) return
        session.reconnecting = true
        session.micCapture?.released?.set(true)
        session.speakerPlayback?.flush()
        session.reconnectJob = session.scope.launch { session.watchCommunicationMode() }
    }
}
