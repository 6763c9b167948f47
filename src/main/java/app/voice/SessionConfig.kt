/*
 * The audio behaviour of one conversation, taken from the settings when it starts: whether the
 * user may talk over the model, and the session length in minutes.
 */
package app.voice

data class SessionConfig(
    @JvmField val allowInterruptions: Boolean = true,
    val sessionMinutes: Int = 15,
)
