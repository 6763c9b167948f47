/*
 * A runnable whose behaviour is chosen by which constructor built it: callback-first gives kind 0,
 * which reports a setup timeout, and session-first gives kind 1, which cancels the timeout and
 * requests a reconnect.
 */
package app.gemini

import android.util.Log
import app.core.LiveSessionListener

/**
 * Kind 0 reports a setup timeout and cancels the socket call;
 * kind 1 stops the timeout and asks the callback to reconnect.
 */
class SetupRunnable private constructor(
    val kind: Int,
    val session: LiveSession,
    val callback: LiveSessionListener,
) : Runnable {

    /**
     * Argument order alone selects the kind, so swapping the two arguments at a call site changes
     * the behaviour.
     */
    constructor(callback: LiveSessionListener, session: LiveSession) : this(0, session, callback)

    constructor(session: LiveSession, callback: LiveSessionListener) : this(1, session, callback)

    override fun run() {
        when (this.kind) {
            0 -> {
                val cb = this.callback
                val liveSession = this.session
                Log.e("GeminiLiveClient", "Setup timed out after 12000ms")
                cb.setError("The assistant isn't available right now. Please try again in a moment.")
                val ws = liveSession.webSocket
                if (ws != null) {
                    // With no socket, only the error is reported.
                    ws.cancel()
                }
            }
            else -> {
                val liveSession = this.session
                val cb = this.callback
                liveSession.cancelTimeout()
                cb.reconnect()
            }
        }
    }
}
