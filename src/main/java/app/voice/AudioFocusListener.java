/*
 * Reacts to Android audio-focus changes for the VoiceSession reached through the router's listener
 * owner, and acts only while the router reports focus held. Depending on the change and on whether
 * the router is in communication mode, it pauses the listener, stops the session, or mutes or
 * unmutes its microphone capture. The session's pendingResume flag carries state between a
 * transient loss and the next gain.
 */
package app.voice;

import android.media.AudioManager;
import app.audio.AudioRecorder;
import app.media.AudioEventListener;

/** Transient focus loss mutes the microphone and permanent loss stops the session, while in
 * communication mode either loss pauses the listener instead; regaining focus after a transient
 * loss may unmute the microphone again. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final AudioFocusRouter controller;

    public AudioFocusListener(AudioFocusRouter controller) {
        this.controller = controller;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        boolean focusHeld = controller.focusHeld;
        AudioEventListener listener = controller.listener;
        // The cast assumes the listener's owner is always a VoiceSession; any other owner throws
        // ClassCastException.
        VoiceSession session = (VoiceSession) listener.owner;
        if (focusHeld) {
            // Values follow AudioManager: -2 is transient loss, -1 is permanent loss and 1 is
            // gain; any other value, such as -3 for ducking, ends in a no-op return.
            if (focusChange != -2) {
                if (focusChange != -1) {
                    // The flag set by the transient-loss branch is consumed here, so a gain with
                    // no earlier transient loss changes nothing.
                    if (focusChange == 1 && session.pendingResume) {
                        session.pendingResume = false;
                        // If the session is speaking and interruptions are off, the flag is still
                        // cleared but the microphone stays muted.
                        if (((VoiceUiState) session.uiState.getValue()).voiceState == SessionState.SPEAKING && !session.sessionConfig.allowInterruptions) {
                            return;
                        }
                        AudioRecorder recorder = session.micCapture;
                        if (recorder != null) recorder.muted.set(false);
                        return;
                    }
                    return;
                }
                if (controller.isInCommunicationMode()) {
                    listener.pause();
                    return;
                } else {
                    if (((VoiceUiState) session.uiState.getValue()).isActive()) {
                        session.stop();
                        return;
                    }
                    return;
                }
            }
            if (controller.isInCommunicationMode()) {
                listener.pause();
                return;
            } else {
                if (((VoiceUiState) session.uiState.getValue()).isActive()) {
                    // Marks that the mute came from focus loss, so a later gain knows it may
                    // unmute.
                    session.pendingResume = true;
                    AudioRecorder recorder = session.micCapture;
                    if (recorder != null) recorder.muted.set(true);
                    return;
                }
                return;
            }
        }
    }
}
