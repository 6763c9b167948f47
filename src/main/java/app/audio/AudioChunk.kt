/*
 * Wraps one block of raw PCM bytes queued for playback.
 */
package app.audio

data class AudioChunk(val pcm: ByteArray) {
  override fun toString(): String = "QueuedAudio(pcm=" + pcm.contentToString() + ")"
}
