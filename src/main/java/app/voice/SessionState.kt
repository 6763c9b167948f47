/*
 * The voice session's state as the screens, the notification and the watchdogs read it.
 */
package app.voice

enum class SessionState { IDLE, CONNECTING, LISTENING, PROCESSING, SPEAKING, RESETTING, ERROR }
