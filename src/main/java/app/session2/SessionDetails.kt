/*
 * Carries the id of a session as a plain value object.
 */
package app.session2

data class SessionDetails(
    val sessionId: String,
)
