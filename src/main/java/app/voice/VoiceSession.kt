/*
 * Runs the voice conversation: start loads the key, settings and prompt (VoiceSessionCoroutine
 * kind 2) and opens a LiveSession whose server events DispatchTask opcode 10 applies back here;
 * the microphone streams through a ChunkBuffer (SwitchLambda kinds 5 and 4), the model's audio
 * plays through an AudioPlayer, tool calls run as ToolCallBlocks in toolScope, and the watchdogs
 * (speaking stall, communication mode, session length, idle) run in scope. uiState is what the
 * screens and the notification show; every change to it goes through a compare-and-set loop. A
 * dropped socket or a goAway reconnects with the resumption handle and the turns so far.
 */
package app.voice

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.ToolCallBlock
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.audio.ChunkBuffer
import app.callbacks.SwitchLambda
import app.callbacks.VoiceSessionCoroutine
import app.core.LiveSessionListener
import app.coroutine.ScopedLambda
import app.dispatch.MultiActionTask
import app.gemini.DateFormats
import app.gemini.FunctionCall
import app.gemini.HistoryTurn
import app.gemini.LiveSession
import app.media.AudioEventListener
import app.prompt.PromptBuilder
import app.search.AnswerTool
import app.search.HybridSearch
import app.search.ImageSearch
import app.settings2.AssistantSettings
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import com.garbetec.assistant.voice.VoiceForegroundService
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class VoiceSession(
    private val context: Context,
    @JvmField val apiKeyStore: SecureApiKeyStore,
    val settingsRepository: SettingsStore,
    val promptBuilder: PromptBuilder,
    private val search: HybridSearch,
    private val images: ImageSearch,
    private val identity: yb.Identity,
) {
    @JvmField val uiState = MutableStateFlow(VoiceUiState())
    val state: StateFlow<VoiceUiState> = uiState.asStateFlow()
    val status: StateFlow<VoiceUiState> = state

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + LoggingErrorHandler(CoroutineExceptionHandler, 0))
    var toolScope: CoroutineScope? = null

    /** The current live connection; events from any other LiveSession are ignored. */
    @Volatile var sessionJob: LiveSession? = null
    /** Counts connections, so a playback callback of an earlier one changes nothing. */
    var generation = 0
    /** The job loading the key, settings and prompt. */
    var startJob: Job? = null
    var resumeContext: List<HistoryTurn>? = null
    var resumeHandle: String? = null
    var currentSettings = AssistantSettings()
    @JvmField var sessionConfig = SessionConfig()
    @Volatile var isStopped = true

    @JvmField var micCapture: AudioRecorder? = null
    var speakerPlayback: AudioPlayer? = null
    val audioRouter = AudioFocusRouter(context, AudioEventListener(this))

    val userTranscript = StringBuilder()
    val modelTranscript = StringBuilder()
    val pendingCallIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val pendingLookups = ConcurrentHashMap<String, Job>()
    val toolCallLog: MutableList<ToolCallBatch> = java.util.concurrent.CopyOnWriteArrayList()

    var startedAt = 0L
    var sessionStartTime = 0L
    var lastActivityTime = 0L
    var lastTurnTime = 0L
    var lastToolAcceptedAt = 0L
    var callStartedAt = 0L
    var listeningAt = 0L
    var lastStateChangeAt = 0L
    var micIsListening = false
    var isSpeaking = false
    var audioReady = false
    @JvmField var pendingResume = false
    @Volatile var reconnecting = false
    var retryCount = 0

    var resetJob: Job? = null
    var reconnectJob: Job? = null
    private var idleJob: Job? = null
    private var stallJob: Job? = null
    private var limitJob: Job? = null

    fun loadApiKey(): String? = apiKeyStore.load()

    fun audioConfig(): SessionConfig =
        SessionConfig(currentSettings.bargeInEnabled, currentSettings.sessionTimeoutMinutes)

    /** Starts a conversation; resume reconnects the current one with its handle and history. */
    fun start(resume: Boolean) {
        isStopped = false
        if (!resume) {
            retryCount = 0
            resumeContext = null
            resumeHandle = null
            setState { it.copy(voiceState = SessionState.CONNECTING, errorMessage = null, activeTool = null) }
        }
        startJob?.cancel()
        startJob = scope.launch { VoiceSessionCoroutine(this@VoiceSession, resume).invoke(null) }
    }

    /** Opens the live connection and the audio once key, prompt and settings are loaded. */
    fun startConversation(apiKey: String, prompt: String, settings: AssistantSettings, config: SessionConfig, history: List<HistoryTurn>?) {
        sessionConfig = config
        val live = LiveSession(apiKey, settings.liveModelName, identity)
        val buffer = ChunkBuffer(SwitchLambda(4, live, null))
        val listener = LiveSessionListener(this, live, buffer)
        sessionJob = live
        val generationRef = Ref.IntRef().apply { element = ++generation }
        live.history = history ?: emptyList()
        startedAt = SystemClock.elapsedRealtime()
        sessionStartTime = startedAt
        lastActivityTime = startedAt
        if (toolScope == null) {
            toolScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + LoggingErrorHandler(CoroutineExceptionHandler, 1))
        }
        if (!audioRouter.focusHeld) audioRouter.acquire()
        speakerPlayback?.release()
        speakerPlayback = AudioPlayer(
            { MultiActionTask(1, this, live, generationRef).invoke() },
            { message -> if (sessionJob === live) { stop(); showError(message) } },
            {},
            { ms -> Log.i("VoiceSession", "first audio written $ms ms after it arrived") },
        ).also { it.startPlayback() }
        micCapture?.stop()
        micCapture = AudioRecorder(
            // The user's mute (the screen's state) holds whatever the model's speech does to the recorder's flag.
            { chunk -> if (!uiState.value.isMicMuted) SwitchLambda(5, buffer, null).invoke(chunk) },
            {},
            { message -> if (sessionJob === live) { stop(); showError(message) } },
        ).also { it.start() }
        reconnecting = false
        live.connect(prompt, settings, if (history != null) resumeHandle else null, listener)
        if (limitJob == null) limitJob = scope.launch { endAfterSessionLimit() }
        VoiceForegroundService.start(context, this)
    }

    /** Reopens the connection after a goAway or a dropped socket, at most three times in a row. */
    fun reconnect() {
        val old = sessionJob ?: return
        old.close()
        sessionJob = null
        commitTranscript(this)
        if (++retryCount > 3) {
            stop()
            showError("The connection to the assistant was lost. Tap the mic to try again.")
            return
        }
        resumeContext = uiState.value.turns.map { HistoryTurn(if (it.fromUser) "user" else "model", it.text) }
        setState { it.copy(voiceState = SessionState.RESETTING) }
        start(true)
    }

    fun stop() {
        isStopped = true
        startJob?.cancel()
        startJob = null
        sessionJob?.close()
        sessionJob = null
        for (job in listOf(resetJob, reconnectJob, idleJob, stallJob, limitJob)) job?.cancel()
        resetJob = null
        reconnectJob = null
        idleJob = null
        stallJob = null
        limitJob = null
        toolScope?.cancel()
        toolScope = null
        pendingLookups.clear()
        pendingCallIds.clear()
        toolCallLog.clear()
        micCapture?.stop()
        micCapture = null
        speakerPlayback?.release()
        speakerPlayback = null
        audioRouter.release()
        reconnecting = false
        commitTranscript(this)
        // A session that ends with a message (idle timeout, session limit) set it before stop: ERROR shows it.
        setState { it.copy(voiceState = if (it.errorMessage != null) SessionState.ERROR else SessionState.IDLE, activeTool = null, liveUserText = null, liveAssistantText = null, isMicMuted = false) }
        VoiceForegroundService.stop(context)
    }

    /** Drops the conversation's state without a message, before a failed start shows one. */
    fun reset() {
        stop()
        setState { VoiceUiState() }
    }

    fun showError(message: String) {
        setState { it.copy(voiceState = SessionState.ERROR, errorMessage = message) }
    }

    fun toggleMute() {
        val muted = !uiState.value.isMicMuted
        setState { it.copy(isMicMuted = muted) }
    }

    /** Starts the microphone again after a phone call released it. */
    fun startKeepAlive() {
        micCapture?.start()
        restartIdleTimer()
    }

    /** Ends the conversation after ten minutes in which neither side said anything. */
    fun restartIdleTimer() {
        idleJob?.cancel()
        idleJob = scope.launch {
            delay(IDLE_TIMEOUT_MS)
            if (!uiState.value.isActive) return@launch
            setState { it.copy(errorMessage = "Session ended after ten quiet minutes. Tap the mic to start again.") }
            stop()
        }
    }

    fun clearStallTimer() {
        stallJob?.cancel()
        stallJob = null
    }

    /** After a tool answer the model has 15 s to reply before the status label is dropped. */
    private fun startStallTimer() {
        clearStallTimer()
        stallJob = scope.launch {
            delay(15_000L)
            if (pendingCallIds.isEmpty()) setState { it.copy(activeTool = null) }
        }
    }

    private inline fun setState(update: (VoiceUiState) -> VoiceUiState) {
        while (true) {
            val old = uiState.value
            if (uiState.compareAndSet(old, update(old))) break
        }
    }

    /**
     * show_image: puts the picture that best matches the query on the screen, as ScopedLambda kind 2
     * finds it (filler words dropped, keyword and vector results fused).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun showImage(call: FunctionCall?): String {
        val query = call!!.args.optString("query")
        val shown = (ScopedLambda(images, query, null) as suspend (Any?) -> Any?).invoke(null) as ShownImage?
            ?: return "status=no_image\nNo picture matches \"$query\". Tell the user there is no such picture."
        setState { it.copy(shownImage = shown) }
        return "status=shown\nThe picture \"${shown.title}\" is now on the screen."
    }

    companion object {
        private const val IDLE_TIMEOUT_MS = 10 * 60_000L

        /** Runs one function call and returns the text sent back as its result. */
        @JvmStatic
        suspend fun runTool(session: VoiceSession, call: FunctionCall?): String = when (call!!.name) {
            "search_knowledge_base" -> AnswerTool(0, session.search, call.args.optString("query")).answer()
            "show_image" -> session.showImage(call)
            "get_date_time" -> DateFormats.timestampFormat.format(LocalDateTime.now())
            else -> "Unknown tool: ${call.name}"
        }

        /** Moves the live captions into the finished turns. */
        @JvmStatic
        fun commitTranscript(session: VoiceSession) {
            val user = session.userTranscript.toString().trim()
            val model = session.modelTranscript.toString().trim()
            session.userTranscript.setLength(0)
            session.modelTranscript.setLength(0)
            if (user.isEmpty() && model.isEmpty()) return
            session.setState { state ->
                val turns = state.turns.toMutableList()
                if (user.isNotEmpty()) turns.add(Turn(true, user))
                if (model.isNotEmpty()) turns.add(Turn(false, model))
                state.copy(turns = turns, liveUserText = null, liveAssistantText = null)
            }
        }

        /** Ends a model turn: its captions become finished turns. */
        @JvmStatic
        fun finishTurn(session: VoiceSession) {
            commitTranscript(session)
            session.micIsListening = false
        }

        /**
         * Sends the gathered responses of a batch in one toolResponse once none of its calls is
         * pending, and drops the batch; a batch whose calls were all cancelled sends nothing.
         */
        @JvmStatic
        fun completeToolBatch(session: VoiceSession, client: LiveSession, batch: ToolCallBatch) {
            if (batch.ids.any { it in session.pendingCallIds }) return
            if (!session.toolCallLog.remove(batch)) return
            if (batch.responses.isEmpty() || session.sessionJob !== client) return
            val responses = org.json.JSONArray()
            for (response in batch.responses.values) responses.put(response)
            val accepted = client.webSocket?.send(JSONObject().put("toolResponse", JSONObject().put("functionResponses", responses)).toString()) == true
            Log.i("VoiceSession", "tool response sent calls=${batch.responses.size} accepted=$accepted")
            session.lastToolAcceptedAt = SystemClock.elapsedRealtime()
            session.startStallTimer()
        }
    }
}
