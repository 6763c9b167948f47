/*
 * Turns each text frame from the live web socket into an ordered list of ServerEvent values and
 * posts that list to the main thread as one DispatchTask, stamped with the time the frame arrived.
 * The session also holds the socket reference, a closed flag, a main-thread timeout callback,
 * reconnect counters and earlier dialogue turns. Parsing runs in the static dispatchMessage, which
 * reads the instance's mainHandler, so only the handling of events reaches the main looper.
 */
package app.gemini

import app.core.LiveSessionListener
import app.server.ServerOverride
import app.settings2.AssistantSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.core2.DispatchTask
import java.util.Base64
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.internal.ws.RealWebSocket
import org.json.JSONObject
import yb.Identity

/**
 * Live API session over an OkHttp web socket. Incoming server frames are parsed into
 * [ServerEvent]s and dispatched on the main thread.
 */
class LiveSession(
    private val apiKey: String,
    val model: String,
    private val identity: Identity,
) : LiveConnection {

    /**
     * Volatile so a socket set or cleared on one thread is seen by the others.
     */
    @Volatile var webSocket: RealWebSocket? = null

    // Timeout disabled for the live socket.
    private val client = HttpClientHolder.getHttpClient().newBuilder()
        .readTimeout(0, TimeUnit.MILLISECONDS)
        .build()

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Runnable pending on mainHandler, if any; cancelTimeout is the way to drop it.
     */
    private var timeoutTask: SetupRunnable? = null
    @Volatile var closed = false
    var listener: LiveSessionListener? = null
    /**
     * Readable from outside, but only this class changes it.
     */
    var reconnectAttempts: Int = 0
        private set
    /** When the current socket was opened; setupComplete logs the time since. */
    var reconnectDelay = 0L
    var history: List<HistoryTurn> = emptyList()
    /** Microphone chunks offered to the socket, counted by SwitchLambda kind 4. */
    var micChunksSent = 0

    /**
     * Opens the socket; LiveSocketListener sends the setup when it opens, and the setup must
     * complete within 12 s or SetupRunnable kind 0 reports it and cancels the call.
     */
    override fun connect(systemInstruction: String, settings: AssistantSettings, resumptionHandle: String?, listener: LiveSessionListener) {
        closed = false
        this.listener = listener
        reconnectDelay = SystemClock.elapsedRealtime()
        val request = Request.Builder()
            .url(ServerOverride.url("wss://generativelanguage.googleapis.com/ws/google.ai.generativelanguage.v1beta.GenerativeService.BidiGenerateContent"))
            .header("x-goog-api-key", apiKey)
            .also { identity.applyTo(it) }
            .build()
        webSocket = client.newWebSocket(request, LiveSocketListener(this, systemInstruction, settings, resumptionHandle, listener)) as RealWebSocket
        timeoutTask = SetupRunnable(listener, this).also { mainHandler.postDelayed(it, 12_000L) }
    }

    /** Closes the socket for good: no reconnect follows and late events find no listener. */
    override fun close() {
        closed = true
        cancelTimeout()
        listener = null
        webSocket?.close(1000, null)
        webSocket = null
    }

    /**
     * Removes the pending callback from the main queue and forgets it; with nothing pending it
     * only leaves the field null.
     */
    fun cancelTimeout() {
        timeoutTask?.let { mainHandler.removeCallbacks(it) }
        timeoutTask = null
    }

    companion object {
        @JvmStatic
        fun dispatchMessage(self: LiveSession, raw: String) {
            // Taken before parsing, so the posted task carries the arrival time rather than the
            // time the main thread handles it.
            val received = SystemClock.elapsedRealtime()
            // A frame that is not valid JSON is dropped without posting anything.
            val msg: JSONObject = try {
                JSONObject(raw)
            } catch (_: Exception) {
                return
            }
            // A setupComplete message yields only that event, and any other fields in the same
            // frame are ignored.
            val out: List<ServerEvent> = if (msg.has("setupComplete")) {
                listOf(SetupCompleteEvent)
            } else {
                val events = ArrayList<ServerEvent>()

                val serverContent = msg.optJSONObject("serverContent")
                var turnComplete = false
                if (serverContent != null) {
                    val modelTurn = serverContent.optJSONObject("modelTurn")
                    if (modelTurn != null) {
                        val parts = modelTurn.optJSONArray("parts")
                        if (parts != null) {
                            // Parts without inline data or with empty data are skipped; a
                            // malformed base64 payload makes decode throw, and that exception is
                            // not caught here.
                            for (i in 0 until parts.length()) {
                                val part = parts.optJSONObject(i)
                                val inline = part?.optJSONObject("inlineData")
                                val dataB64 = inline?.optString("data").orEmpty()
                                if (dataB64.isNotEmpty()) {
                                    events.add(BinaryPart(Base64.getDecoder().decode(dataB64)))
                                }
                            }
                        }
                    }

                    // optString returns an empty string when text is absent, so empty transcripts
                    // never become events.
                    val input = serverContent.optJSONObject("inputTranscription")
                    if (input != null) {
                        val text = input.optString("text")
                        if (text.isNotEmpty()) {
                            events.add(InputTranscript(text))
                        }
                    }

                    val output = serverContent.optJSONObject("outputTranscription")
                    if (output != null) {
                        val text = output.optString("text")
                        if (text.isNotEmpty()) {
                            events.add(OutputTranscript(text))
                        }
                    }

                    if (serverContent.optBoolean("interrupted")) {
                        events.add(InterruptedEvent)
                    }
                    // Only recorded here; the event is appended later so it follows tool calls and
                    // cancellations from the same frame, e.g. two audio parts plus turnComplete
                    // give BinaryPart, BinaryPart, TurnCompleteEvent.
                    turnComplete = serverContent.optBoolean("turnComplete")
                }

                msg.optJSONObject("toolCall")?.let { toolCall ->
                    val functionCalls = toolCall.optJSONArray("functionCalls")
                    if (functionCalls != null) {
                        val calls = ArrayList<FunctionCall>()
                        for (i in 0 until functionCalls.length()) {
                            // Entries that are not objects or lack an id or name are dropped;
                            // missing args become an empty JSONObject.
                            val call = functionCalls.optJSONObject(i) ?: continue
                            val id = call.optString("id")
                            val name = call.optString("name")
                            if (id.isEmpty() || name.isEmpty()) {
                                continue
                            }
                            calls.add(
                                FunctionCall(
                                    id,
                                    name,
                                    call.optJSONObject("args") ?: JSONObject()
                                )
                            )
                        }
                        // A toolCall whose every entry was dropped produces no event.
                        if (calls.isNotEmpty()) {
                            events.add(ToolCall(calls))
                        }
                    }
                }

                msg.optJSONObject("toolCallCancellation")?.let { cancellation ->
                    val ids = cancellation.optJSONArray("ids")
                    if (ids != null) {
                        val list = ArrayList<String>()
                        for (i in 0 until ids.length()) {
                            val id = ids.optString(i)
                            // Blank ids are skipped, and the cancellation is emitted only if at
                            // least one id remains.
                            if (!id.isBlank()) {
                                list.add(id)
                            }
                        }
                        if (list.isNotEmpty()) {
                            events.add(ToolCallCancellation(list))
                        }
                    }
                }

                if (turnComplete) {
                    events.add(TurnCompleteEvent)
                }

                // Falls back to "Unknown error" when the error object has no message.
                msg.optJSONObject("error")?.let { error ->
                    events.add(ServerError(error.optString("message", "Unknown error")))
                }

                // timeLeft is passed on as the raw string, empty when absent.
                msg.optJSONObject("goAway")?.let { goAway ->
                    events.add(GoAway(goAway.optString("timeLeft")))
                }

                // An absent handle becomes an empty string and an absent resumable flag becomes
                // false.
                msg.optJSONObject("sessionResumptionUpdate")?.let { update ->
                    events.add(
                        Resumption(
                            update.optString("newHandle"),
                            update.optBoolean("resumable")
                        )
                    )
                }

                events
            }
            // Frames that carry only unrecognised fields produce an empty list and post nothing.
            if (out.isNotEmpty()) {
                self.mainHandler.post(DispatchTask(out, self, received))
            }
        }
    }
}
