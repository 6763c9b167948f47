/*
 * Runs one of three suspending loops chosen by kind. Kind 0 polls every 30 ms, matches the track's
 * playback position against the timed level samples that PlaybackWriter.writeChunk queues under
 * the same lock, and posts the current level to the main thread. Kind 1 repeats a per-frame wait
 * until the scope ends. Any other kind runs a single animation toward volume.
 */
package app.audio

import b2.z_2
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import m.h1_2
import m.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FadeCoroutine(
  private val kind: Int,
  private var volume: Float,
  private val scope: Any?,
  private val target: Any?,
) {
  suspend fun run() {
    when (kind) {
      0 -> {
        val player = target as AudioPlayer
        val scope = scope as CoroutineScope
        this.volume = 0f
        while (scope.isActive) {
          delay(30)
          val synced = player.syncCache.value
          // The position is masked to its low 32 bits and read as unsigned, so it can be compared
          // with the sample timestamps.
          val pos = player.getPlaybackPosition() and 0xFFFFFFFFL
          var latest: TimedSample? = null
          synchronized(synced.lock) {
            // remove samples that are already in the past
            while (synced.pages.isNotEmpty() && synced.pages.first().timestamp <= pos)
              latest = synced.pages.removeFirst()
            // check if the last sample is now
            latest?.let {
              // A sample covers 720 frames from its timestamp. For example, with samples at 0, 720
              // and 1440 and pos 1000, the first two are removed, 720 is put back because 1000 <
              // 1440, and its level is reported.
              if (pos < it.timestamp + 720) synced.pages.addFirst(it)
              else latest = null // already expired
            }
          }
          val volume = latest?.value ?: 0f
          // only notify while the current or the previous level is above zero
          if (volume > 0f || this.volume > 0f)
            player.mainHandler.post(FloatTask(player, volume, 0))
          // Keeping the last level means exactly one zero is posted after the sound stops.
          this.volume = volume
        }
      }
      1 -> {
        val scope = scope as CoroutineScope
        val scale = m.d_2.o(scope.coroutineContext)
        while (scope.isActive) {
          val frame = h1_2(target as j1_2, scale)
          suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            r0.p_2.r(cont.context).a(frame, cont)
          }
        }
      }
      else -> {
        val animatable = (scope as z_2).c as m.c_2
        val spec = target as m.j_2
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
          m.c_2.c(animatable, volume, spec, null, cont, 12)
        }
      }
    }
  }
}
