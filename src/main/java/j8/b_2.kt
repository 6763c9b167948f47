/*
 * The app's own PCM level helpers under their shrunk names (PlaybackWriter calls them as
 * j8.b_2.i0(j8.b_2.c0(bytes))): c0 reads 16-bit little-endian samples, i0 gives their RMS level
 * scaled to 0..1. The build merged kotlinx.coroutines' ProduceKt into the same name: j is awaitClose,
 * called with the caller's continuation (SuspendTaskRunner kind 11).
 */
package j8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.sqrt
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object b_2 {
    fun c0(pcm: ByteArray): ShortArray {
        val out = ShortArray(pcm.size / 2)
        for (i in out.indices) {
            out[i] = ((pcm[2 * i].toInt() and 0xff) or (pcm[2 * i + 1].toInt() shl 8)).toShort()
        }
        return out
    }

    fun i0(samples: ShortArray): Float {
        if (samples.isEmpty()) return 0f
        var sum = 0.0
        for (s in samples) sum += s.toDouble() * s
        return (sqrt(sum / samples.size) / 32768.0).toFloat().coerceIn(0f, 1f)
    }

    @JvmStatic fun j(scope: ProducerScope<Any?>, block: Function0<Any?>, completion: Continuation<Any?>): Any? =
        suspend { scope.awaitClose { block.invoke() } }.startCoroutineUninterceptedOrReturn(completion)

    // Compose foundation's adjustment of a selection to boundaries (word,
    // paragraph), merged into this name, as app.core2.ProviderFactory calls it. A renderer: nothing
    // is laid out, so the selection runs from the raw start offset to the raw end offset.
    @JvmStatic fun d(layout: ac.q_2, boundary: Any?): m0.y_2 {
        val info = layout.d as androidx.datastore.preferences.protobuf.k_2
        return m0.y_2(info.b(info.b), info.b(info.c), layout.h() == m0.k_2.CROSSED)
    }
}
