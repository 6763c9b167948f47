/*
 * The voice session's audio-event listener as the audio-focus router hands it on: it names the
 * session that owns it, so a focus change reaches that session (AudioFocusListener reads owner).
 */
package app.media

class AudioEventListener(@JvmField val owner: Any?)
