/*
 * Drains the player's chunk channel into an AudioTrack on a coroutine. It pre-buffers until enough
 * milliseconds of audio are collected, then writes each chunk directly. Before every write,
 * writeChunk queues timed level samples into the player's sync cache, which FadeCoroutine kind 0
 * reads back against the playback position. Discontinuities reset the buffer, and timeouts and
 * empty chunks flush it. After an underrun the pre-buffer size is enlarged, and the finally block
 * always stops and releases the track.
 */
package app.audio

import android.media.AudioTrack
import android.os.SystemClock
import app.core2.DispatchTask
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

class PlaybackWriter(
  private val player: AudioPlayer,
  private val track: AudioTrack,
  private val bufferConfig: Ref.IntRef,
  private val underrunCounter: Ref.IntRef,
) {
  /**
   * Chunks held while pre-buffering; pendingBytes holds their total size. Both are created fresh
   * in run.
   */
  lateinit var pendingChunks: MutableList<AudioChunk>
  lateinit var pendingBytes: Ref.IntRef
  /**
   * While started is true, chunks are collected instead of written until the pre-buffer threshold
   * is met.
   */
  var started = true
  /**
   * The pre-buffer may grow only if audio was written since the last drain.
   */
  var wroteAny = false

  suspend fun run(scope: CoroutineScope) {
    pendingChunks = mutableListOf()
    pendingBytes = Ref.IntRef()
    var next: AudioChunk? = null
    try {
      while (scope.isActive) {
        if (player.cancelled.get()) break
        val wasPlaying = player.playing.getAndSet(false)
        if (wasPlaying) {
          // A discontinuity occurred. Drop the current queue and buffer again.
          pendingChunks.clear()
          pendingBytes.element = 0
          started = true
        }
        if (next == null) {
          // Waits up to 400 ms. A closed channel flushes what is buffered and ends the loop.
          val result = withTimeoutOrNull(400L) { player.chunkChannel.receiveCatching() }
          if (result != null && result.isClosed) {
            flushChunks(pendingChunks, pendingBytes, player, track)
            break
          }
          next = result?.getOrNull()
        }
        val msg = next
        next = null
        if (msg == null) {
          // Nothing arrived in time. Write out what is buffered.
          if (!flushChunks(pendingChunks, pendingBytes, player, track)) break
          val mayGrow = wroteAny && !player.ready.get()
          val underruns = track.underrunCount
          if (underruns > underrunCounter.element) {
            // Only a rise in the track's underrun count triggers growth, so each underrun counts
            // once. For example, 320 grows to 400 and 400 stays 400.
            underrunCounter.element = underruns
            // Enlarge the pre-buffer after an underrun, up to 400 ms.
            if (mayGrow) bufferConfig.element = min(bufferConfig.element + 80, 400)
          }
          // Pre-buffer again while at most 60 ms of audio is queued in the track.
          started = (player.lastPlaybackPosition - track.playbackHeadPosition) * 1000 / 24000 <= 60L
          // The chunk from drainTrack becomes next, so it is handled on the next pass instead of a
          // channel receive.
          if (player.ready.getAndSet(false)) {
            next = player.drainTrack(track)
            wroteAny = false
          }
          continue
        }
        // An empty chunk is a marker: a pending discontinuity resets the buffer, and otherwise it
        // ends the stream.
        if (msg.pcm.isEmpty()) {
          val wasDiscontinuity = player.playing.getAndSet(false)
          if (wasDiscontinuity) {
            pendingChunks.clear()
            pendingBytes.element = 0
            started = true
            continue
          }
          // Stream ended. Process what we have left.
          if (!flushChunks(pendingChunks, pendingBytes, player, track)) break
          val wasReady = player.ready.getAndSet(false)
          if (wasReady) {
            next = player.drainTrack(track)
            wroteAny = false
          }
          // Positions are in frames at 24000 per second. For example, being 1000 frames ahead of
          // the head is 41 ms, so buffering restarts.
          started = (player.lastPlaybackPosition - track.playbackHeadPosition) * 1000 / 24000 <= 60L
          continue
        }
        if (started) {
          pendingChunks.add(msg)
          // The threshold is bufferConfig milliseconds at 48000 bytes per second, so 80 ms needs
          // 3840 bytes.
          pendingBytes.element += msg.pcm.size
          // Pre-buffer satisfied. Flush data.
          if (pendingBytes.element >= 48000 * bufferConfig.element / 1000) {
            if (!flushChunks(pendingChunks, pendingBytes, player, track)) break
            started = false
          }
        } else if (!writeChunk(player, track, msg)) break
        wroteAny = true
      }
    } finally {
      // Cleanup.
      try {
        // stop throws IllegalStateException on an uninitialized track; it is ignored so that
        // release still runs.
        track.stop()
      } catch (e: IllegalStateException) {}
      track.release()
      // The player's reference is cleared only if it still points at this track, so a newer track
      // is kept.
      if (player.track === track) player.track = null
    }
  }

  companion object {
    fun flushChunks(
      chunks: MutableList<AudioChunk>,
      pendingBytes: Ref.IntRef,
      player: AudioPlayer,
      track: AudioTrack,
    ): Boolean {
      for (c in chunks) {
        val cnt = writeChunk(player, track, c)
        // On the first failed write the list is left uncleared, and false ends the caller's loop.
        if (!cnt) return false
      }
      chunks.clear()
      pendingBytes.element = 0
      return true
    }

    fun writeChunk(player: AudioPlayer, track: AudioTrack, chunk: AudioChunk): Boolean {
      val data = chunk.pcm
      // Queue one level sample per 1440 bytes (720 frames) before the audio reaches the track.
      val synced = player.syncCache.value
      // Samples are stamped from the position before this write. For example, 3000 bytes at
      // position 10000 give samples at 10000, 10720 and 11440, and the last one covers only 120
      // bytes.
      val pos = player.lastPlaybackPosition
      synchronized(synced.lock) {
        var n = 0
        var ts = pos
        while (n < data.size) {
          val end = min(n + 1440, data.size)
          synced.pages.addLast(
            TimedSample(j8.b_2.i0(j8.b_2.c0(data.copyOfRange(n, end))), ts)
          )
          n = end
          ts += 720L
        }
      }
      // Write and monitor for failures.
      try {
        // Blocking writes under the player's lock.
        synchronized(player.lock) {
          var n = 0
          while (n < data.size) {
            // write may accept fewer bytes than asked, so the loop resumes at the new offset.
            // Every 2 bytes written advance the position by one.
            val written = track.write(data, n, data.size - n)
            if (written <= 0) {
              // compareAndSet lets only the first failure post a message; later failures just
              // return false.
              if (player.cancelled.compareAndSet(false, true))
                player.mainHandler.post(DispatchTask(3, player, "Audio output stopped accepting data."))
              return false
            }
            n += written
            player.lastPlaybackPosition += (written / 2).toLong()
          }
        }
      } catch (err: Exception) {
        // An exception after cancellation returns without posting a second message.
        if (!player.cancelled.compareAndSet(false, true)) return false
        player.mainHandler.post(DispatchTask(3, player, "Audio playback failed."))
        return false
      }

      if (!player.cancelled.get()) {
        // Report the time elapsed since the stored start mark, once.
        val u = player.bytesWritten.getAndSet(0L)
        if (u != 0L) {
          val elapsed = SystemClock.elapsedRealtime() - u
          player.mainHandler.post(LongTask(player, 0, elapsed))
        }
        return true
      }
      return false
    }
  }
}
