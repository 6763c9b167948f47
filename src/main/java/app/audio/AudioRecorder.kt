/*
 * Captures the microphone as 16 kHz mono 16-bit PCM in 100 ms chunks on its own thread and hands
 * each chunk to onChunk (the session's ChunkBuffer). While muted, or while released during a
 * phone call, chunks are read and dropped. The input level is posted to the main thread for the
 * screen (FloatTask kind 1), and a failed read reports the lost microphone once (TaskRunnable kind
 * 2). noiseGate.running is true while capture runs; a level or error posted after stop is dropped.
 */
package app.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import app.core2.TaskRunnable
import java.util.concurrent.atomic.AtomicBoolean

class AudioRecorder(
    private val onChunk: (ByteArray) -> Unit,
    /** Input level, 0..1, once per chunk. */
    @JvmField val dispatcher: (Float) -> Unit,
    /** Capture failed; the message is for the user. */
    val ioDispatcher: (String) -> Unit,
) {
    @JvmField val muted = AtomicBoolean(false)
    val released = AtomicBoolean(false)
    @JvmField val noiseGate = VolatileFlag()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var thread: Thread? = null

    @SuppressLint("MissingPermission")
    fun start() {
        if (noiseGate.running) return
        val chunkBytes = 16000 * 2 / 10
        val record = AudioRecord(
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            16000,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), chunkBytes * 2),
        )
        noiseGate.running = true
        thread = Thread({
            try {
                record.startRecording()
                while (noiseGate.running) {
                    val chunk = ByteArray(chunkBytes)
                    var n = 0
                    while (n < chunk.size && noiseGate.running) {
                        val read = record.read(chunk, n, chunk.size - n)
                        if (read < 0) {
                            mainHandler.post(TaskRunnable(this, 2))
                            return@Thread
                        }
                        n += read
                    }
                    if (!noiseGate.running) break
                    mainHandler.post(FloatTask(this, j8.b_2.i0(j8.b_2.c0(chunk)), 1))
                    if (!muted.get() && !released.get()) onChunk(chunk)
                }
            } catch (e: IllegalStateException) {
                mainHandler.post(TaskRunnable(this, 2))
            } finally {
                try {
                    record.stop()
                } catch (e: IllegalStateException) {}
                record.release()
            }
        }, "mic-capture")
        thread?.start()
    }

    fun stop() {
        noiseGate.running = false
        thread = null
    }
}
