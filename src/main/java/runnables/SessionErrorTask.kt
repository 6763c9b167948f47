/*
 * Ends a live session with a message for the user, on the session's main handler: the pending setup
 * timeout is dropped first, then the listener shows the error. Posted when the server closes the
 * socket for a rejected key or a used-up quota.
 */
package runnables

import app.core.LiveSessionListener
import app.gemini.LiveSession

class SessionErrorTask(
    val session: LiveSession,
    val callback: LiveSessionListener,
    val message: String,
) : Runnable {
    override fun run() {
        session.cancelTimeout()
        callback.setError(message)
    }
}
