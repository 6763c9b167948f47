/*
 * Extension functions that run in a voice session's coroutines: one watches for the audio route
 * dropping out of communication mode and can resume listening, one ends the session after a time
 * limit, and a small helper hands work to `F.b`. Both session functions only write to `uiState`
 * through a compare-and-set retry loop, so changes made to other fields at the same time are kept.
 */
package app.voice

import app.voice.flow.u_2
import android.media.AudioManager
import kotlinx.coroutines.delay
import o.g1_2
import x.k0_2

/**
 * Polls the audio router once a second until it has been out of
 * `MODE_IN_COMMUNICATION` for two checks in a row. If a reconnect is then
 * flagged, the flag is cleared and, while the session is still active,
 * communication mode and audio focus are restored and the state returns to
 * LISTENING.
 */
internal suspend
fun VoiceSession.watchCommunicationMode() {
    val router = audioRouter
    // Any check that finds the mode resets the count, so only two misses in a row end polling;
    // out, in, out gives 1, 0, 1 and the loop keeps going.
    var missedChecks = 0
    delay(1000L)
    while (true) {
        if (router.isInCommunicationMode()) {
            missedChecks = 0
        } else {
            missedChecks++
        }
        if (missedChecks >= 2) break
        delay(1000L)
    }

    val state = uiState
    // With no reconnect flagged, the function returns without restoring anything.
    if (reconnecting) {
        reconnecting = false
        reconnectJob = null
        // The flags are already cleared here, so an inactive session still loses its reconnect
        // state without restarting audio.
        if (!state.value.isActive) return
        val audioManager = router.audioManager
        // Mode and focus are reapplied only while the router still reports focus as held.
        if (router.focusHeld) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            router.focusRequest?.let { audioManager.requestAudioFocus(it) }
        }
        micCapture?.released?.set(false)
        startKeepAlive()
        // Re-reads the current state on every pass, so only `voiceState` changes and other fields
        // updated at the same time are kept.
        while (true) {
            val upd = state.value
            val mics = upd.copy(voiceState = SessionState.LISTENING)

            if (state.compareAndSet(upd, mics)) break
        }
    }
}

/**
 * Enforces [SessionConfig.sessionMinutes]: once that many minutes have
 * elapsed, the session ends with an explicit message instead of running
 * unbounded.
 */
internal suspend
fun VoiceSession.endAfterSessionLimit() {
    val minutes = sessionConfig.sessionMinutes
    // For example, 30 minutes waits 1,800,000 ms.
    delay(minutes * 60_000L)
    // If the session stopped during the wait, neither the message nor `stop()` is applied.
    if (!uiState.value.isActive) return
    while (true) {
        val upd = uiState.value
        val message = "Session ended after $minutes minutes. Tap the mic to start again."
        val mics = upd.copy(errorMessage = message)

        if (uiState.compareAndSet(upd, mics)) break
    }
    // The message is already in the state before `stop()` runs.
    stop()
}

/** Runs [u_2] for [index] on this state's `b` at [g1_2.Default] priority. */
internal suspend
fun k0_2.runAtDefaultPriority(index: Int) {
    val target = F.b
    target.a(g1_2.Default, u_2(target, index, null))
}
