/*
 * Holds the audio route of a conversation: communication mode on the audio manager and voice-call
 * audio focus, requested when the session starts and given back when it stops. Focus changes go to
 * AudioFocusListener, which acts only while focusHeld.
 */
package app.voice

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import app.media.AudioEventListener

class AudioFocusRouter(context: Context, @JvmField val listener: AudioEventListener) {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    @JvmField @Volatile var focusHeld = false
    var focusRequest: AudioFocusRequest? = null

    fun isInCommunicationMode(): Boolean = audioManager.mode == AudioManager.MODE_IN_COMMUNICATION

    fun acquire() {
        val request = focusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build(),
            )
            .setOnAudioFocusChangeListener(AudioFocusListener(this))
            .build()
        focusRequest = request
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        focusHeld = audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun release() {
        focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        focusHeld = false
        audioManager.mode = AudioManager.MODE_NORMAL
    }
}
