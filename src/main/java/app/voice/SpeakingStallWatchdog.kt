/*
 * Watchdog that forces a stuck SPEAKING session back to listening, plus a helper that splits a
 * velocity between `f.k`, `a` and `f.j`. The watchdog reads playback position and
 * `lastActivityTime` and resets mic, timing and playback fields in place.
 */
package app.voice

import android.os.SystemClock
import android.util.Log
import e3.q_2
import kotlinx.coroutines.delay
import q.z2_2

/**
 * Returns the session to LISTENING when it stays in SPEAKING while the
 * playback position has not moved for 10 s. Checked every 2 s, and only
 * while SPEAKING.
 */
internal suspend
fun VoiceSession.watchSpeakingStall() {
    // Starting at -1 lets the first real position read count as progress.
    var lastPosition = -1L
    var lastProgressAt = SystemClock.elapsedRealtime()
    delay(2000L)
    while (uiState.value.voiceState == SessionState.SPEAKING) {
        // With no playback object the watchdog stops checking.
        val player = speakerPlayback ?: break
        val position = player.getPlaybackPosition()
        val now = SystemClock.elapsedRealtime()
        // Pending calls count as progress even while the playhead is still.
        if (position != lastPosition || pendingCallIds.isNotEmpty()) {
            lastPosition = position
            lastProgressAt = now
        }
        // Idle time runs from the later of playhead progress and `lastActivityTime`: progress at 0
        // and activity at 6000 ms give 6000 ms idle at 12000 ms, so it keeps waiting.
        if (now - maxOf(lastProgressAt, lastActivityTime) < 10_000L) {
            delay(2000L)
            continue
        }
        Log.w("VoiceSession", "Speaking stalled for 10000ms; returning to listening")
        // Recovery keeps the transcript, unmutes the mic, resets the session start time and audio
        // readiness, then starts playback again.
        VoiceSession.commitTranscript(this)
        micCapture?.muted?.set(false)
        sessionStartTime = SystemClock.elapsedRealtime()
        audioReady = false
        speakerPlayback?.startPlayback()
        while (true) {
            val upd = uiState.value
            val mics = upd.copy(voiceState = SessionState.LISTENING)

            if (uiState.compareAndSet(upd, mics)) break
        }
        // The watchdog stops after one recovery.
        return
    }
}

/**
 * Passes [velocity] through `f.k` first, runs [z2_2.a] on what is left,
 * hands the result to `f.j`, and returns the part of [velocity] that was
 * used up in total.
 */
internal suspend
fun z2_2.settleVelocity(velocity: q_2): q_2 {
    val preConsumed = f.k(velocity)
    val available = velocity.d(preConsumed)
    val left = a(available)
    val postConsumed = f.j(available.d(left), left)
    return velocity.d(left.d(postConsumed))
}
