/*
 * Drives one live-model WebSocket session. When the socket opens, it sends a single setup message
 * describing the model, voice, speech detection, system text, tools and resumption handle. When
 * the server starts closing, it maps key or quota failures to a user error. When the socket has
 * closed, it posts a reconnect unless an error already ended the session. The session's closed
 * flag is shared between these callbacks: onClosing sets it and onClosed reads it. Every
 * user-visible action is posted to the session's main handler rather than run inside the listener
 * callback.
 */
package app.gemini

import android.util.Log
import app.core.LiveSessionListener
import app.settings2.AssistantSettings
import logging.LogSanitizer
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import runnables.SessionErrorTask
import text.StringMatchers

class LiveSocketListener(
    val session: LiveSession,
    val systemInstruction: String,
    val settings: AssistantSettings,
    val resumptionHandle: String?,
    val callback: LiveSessionListener,
) : WebSocketListener() {
    /**
     * Builds the whole setup as nested JSON and sends it once. Nothing else is sent from this
     * listener, so changes to model, voice or tools take effect only on the next open.
     */
    @Throws(JSONException::class)
    override fun onOpen(webSocket: WebSocket, response: Response) {
        val modelName = this.session.model
        val systemText = this.systemInstruction
        val settings = this.settings
        // The model name is prefixed, so a model value of "abc" is sent as "models/abc".
        val model = "models/" + modelName

        val voiceConfig = JSONObject().put("voiceName", settings.voiceName)
        val ttsConfig = JSONObject().put("voiceConfig", JSONObject().put("prebuiltVoiceConfig", voiceConfig))

        val modalities = JSONArray().put("AUDIO")
        val thinkingConfig = JSONObject().put("thinkingLevel", "MINIMAL")

        val generationConfig = JSONObject()
            .put("responseModalities", modalities)
            .put("speechConfig", ttsConfig)
            .put("temperature", 1.0)
            .put("thinkingConfig", thinkingConfig)

        // Speech detection stays enabled, with low start sensitivity, high end sensitivity, 100 ms
        // prefix padding and a 500 ms silence duration.
        val vadConfig = JSONObject()
            .put("disabled", false)
            .put("startOfSpeechSensitivity", "START_SENSITIVITY_LOW")
            .put("endOfSpeechSensitivity", "END_SENSITIVITY_HIGH")
            .put("prefixPaddingMs", 100)
            .put("silenceDurationMs", 500)
        val realtimeInputConfig = JSONObject().put("automaticActivityDetection", vadConfig)

        val part = JSONObject().put("text", systemText)
        val parts = JSONArray().put(part)
        val systemInstructionObj = JSONObject().put("parts", parts)

        // Both transcription settings are sent as empty objects with no options set.
        val inputAudioTranscription = JSONObject()
        val outputAudioTranscription = JSONObject()

        val toolsArray = JSONArray()

        // Each tool is declared as a function with a name and a description. The two search-style
        // tools also take one required STRING parameter named query.
        val searchName = "search_knowledge_base"
        val searchDesc = "Searches the documents uploaded to this app and returns the matching passages. When documents are available, call this for each question about the organisation, its people, products, policies or any other topic the documents might cover. Retry once with different words if the passages do not answer the question."
        val queryType = "STRING"
        val queryDesc = "A complete search question that makes sense on its own, with pronouns replaced by what they refer to and names, numbers and dates kept exactly. If the user is not speaking English, add the key terms in English as well."
        val queryProperty = JSONObject().put("type", queryType).put("description", queryDesc)
        val properties = JSONObject().put("query", queryProperty)
        val required = JSONArray().put("query")
        val parameters = JSONObject().put("type", "OBJECT").put("properties", properties).put("required", required)
        val searchFunctionDecl = JSONObject().put("name", searchName).put("description", searchDesc).put("parameters", parameters)

        val imageName = "show_image"
        val imageDesc = "Shows a picture on the screen. Call this when the user asks to see, show or display a picture, photo or image of something. It finds the best matching picture among the ones added to this app."
        val imagePropDesc = "What the picture should show, in a few words, for example \"school building\"."
        val imageQueryProp = JSONObject().put("type", queryType).put("description", imagePropDesc)
        val imageProperties = JSONObject().put("query", imageQueryProp)
        val imageRequired = JSONArray().put("query")
        val imageParameters = JSONObject().put("type", "OBJECT").put("properties", imageProperties).put("required", imageRequired)
        val imageFunctionDecl = JSONObject().put("name", imageName).put("description", imageDesc).put("parameters", imageParameters)

        val dateName = "get_date_time"
        val dateDesc = "Gets the current date, day of the week and time on this phone. Call this when the user asks for the date, day or time, or when an answer depends on today's date."
        DateFormats.timestampFormat
        // The date tool has no parameters object, so it is declared as taking no arguments.
        val dateFunctionDecl = JSONObject().put("name", dateName).put("description", dateDesc)

        val functionDeclarationsArray = JSONArray()
            .put(searchFunctionDecl)
            .put(imageFunctionDecl)
            .put(dateFunctionDecl)

        val toolObj = JSONObject().put("functionDeclarations", functionDeclarationsArray)
        toolsArray.put(toolObj)

        // Sliding-window compression is requested with no options.
        val contextWindowCompression = JSONObject().put("slidingWindow", JSONObject())

        val sessionResumption = JSONObject()
        // sessionResumption is always sent. A handle is added only when one was given, so a fresh
        // session sends an empty object and a resumed one carries the handle.
        this.resumptionHandle?.let { handle ->
            sessionResumption.put("handle", handle)
        }

        val setupContent = JSONObject()
            .put("model", model)
            .put("generationConfig", generationConfig)
            .put("realtimeInputConfig", realtimeInputConfig)
            .put("systemInstruction", systemInstructionObj)
            .put("inputAudioTranscription", inputAudioTranscription)
            .put("outputAudioTranscription", outputAudioTranscription)
            .put("tools", toolsArray)
            .put("contextWindowCompression", contextWindowCompression)
            .put("sessionResumption", sessionResumption)

        val messageJson = JSONObject().put("setup", setupContent).toString()
        webSocket.send(messageJson)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        LiveSession.dispatchMessage(this.session, text)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (!this.session.closed) this.session.mainHandler.post(BackgroundTask(this.session, response, this.callback, t, 0))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Log.i("GeminiLiveClient", "onClosing: code=" + code + " reason=" + LogSanitizer.sanitize(reason))
        // Answers the server's close with 1000, the standard normal-closure code, whatever code
        // was received.
        webSocket.close(1000, null)
        var errorMsg: String? = null
        // Only two reasons end the session with an error: an invalid key, or text mentioning quota
        // or billing. Any other reason leaves errorMsg null and lets onClosed reconnect.
        if (StringMatchers.containsText(reason, "API key not valid", true)) {
            errorMsg = "The Gemini API key is not valid. Open Settings, paste the key again and press Test key."
        } else if (StringMatchers.containsText(reason, "quota", true) || StringMatchers.containsText(reason, "billing", true)) {
            errorMsg = "The Gemini quota for this API key is used up. Check the plan in Google AI Studio."
        }
        if (errorMsg != null) {
            // closed is set before the error is posted, so onClosed, which follows onClosing,
            // skips its reconnect.
            this.session.closed = true
            val runnable = SessionErrorTask(this.session, this.callback, errorMsg)
            // The error task runs on the session's main handler rather than inside this callback.
            this.session.mainHandler.post(runnable)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Log.i("GeminiLiveClient", "onClosed: code=" + code)
        // Any close not already flagged, including a normal one, posts the kind 1 SetupRunnable.
        // That runnable cancels the timeout and asks the callback to reconnect.
        if (!this.session.closed) {
            val runnable = SetupRunnable(this.session, this.callback)
            this.session.mainHandler.post(runnable)
        }
    }
}
