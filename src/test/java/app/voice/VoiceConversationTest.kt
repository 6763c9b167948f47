/*
 * Runs whole voice sessions against local Gemini Live and REST servers, using the key store,
 * document store, picture search and session from the app's own singleton component. Each test
 * stores a key and starts a session. It then pushes server messages such as model audio, tool
 * calls, interruptions and resumption handles, and watches the session's uiState and what the
 * socket received. Waits idle the main looper in a loop with a 30-second deadline. Setup and
 * teardown reset the microphone source, WorkManager and the app's store.
 */
package app.voice

import android.content.ComponentName
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.runtime.Composition
import app.knowledge.Added
import app.speech.ui.VoiceStatusText
import com.garbetec.assistant.GarbetecApp
import com.garbetec.assistant.voice.VoiceForegroundService
import java.io.File
import java.time.Duration
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import localserver.GeminiLive
import localserver.GeminiRest
import localserver.LocalServer
import main.SingletonComponent
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import testing.closeAppStore
import testing.connectValidatedNetwork
import testing.forgetWorkManager
import testing.storeApiKey

@RunWith(testing.AppTestRunner::class)
class VoiceConversationTest {
    private val context = RuntimeEnvironment.getApplication() as GarbetecApp
    private val app = context.g() as SingletonComponent
    private val server = LocalServer()
    private val live = GeminiLive()
    private val rest = GeminiRest()
    /**
     * Taken from the app's own providers, so the session under test uses the same key store,
     * documents and pictures.
     */
    private val keyStore = app.secureApiKeyStoreProvider.get()
    private val repository = app.documentStoreProvider.get()
    private val pictures = app.imageEmbeddingManagerProvider.get()

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        // Cleared before and after each test, so work queued by another test never runs in this
        // one.
        forgetWorkManager()
        rest.register(server)
        live.register(server)
        server.start(0)
        // Granted up front, since the session records from the microphone.
        shadowOf(context).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // Robolectric's microphone answers at once; a real one delivers 16 kHz 16-bit mono in real
        // time (32 bytes a millisecond), so reads wait that long.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // For example, a 3,200-byte read waits 100 ms; the 1 ms minimum keeps tiny reads
                // from spinning.
                Thread.sleep(maxOf(1L, sizeInBytes / 32L))
                return sizeInBytes
            }
        })
    }

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        server.shutdown()
        closeAppStore(context)
        forgetWorkManager()
    }

    private fun storeKey() = storeApiKey(keyStore, "AIza-test-key")

    private fun session() = app.voiceSessionProvider.get()

    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            // Throws with the awaited step's name once 30 seconds pass, so a hang fails the test
            // instead of blocking it.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Imports a markdown document through the app's importer and lets WorkManager, configured by the app, ingest it. */
    private fun importDocument(text: String) {
        // The network is reported connected and validated before the import queues its ingestion
        // work.
        connectValidatedNetwork(context)
        val uri = Uri.fromFile(File(context.cacheDir, "garden.md").apply { writeText(text) })
        val added = runBlocking { app.documentImporterProvider.get().importUri(uri) } as Added
        // Done once at least one stored chunk belongs to the new document.
        idleUntil("ingestion") { repository.chunkBox.all.any { it.datasetId == added.id } }
    }

    private fun idleFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // Keeps the main looper running for the whole wait instead of sleeping through it.
        idleUntil("$ms ms") { System.currentTimeMillis() >= end }
    }

    /** A quiet room: the microphone hears nothing, so nothing goes up and the model says nothing. */
    private fun quietRoom() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(20)
            return 0
        }
    })

    /**
     * Wraps the given number of zero bytes as 24 kHz PCM in a modelTurn; at 16-bit mono, 960 bytes
     * are 20 ms and 4800 are 100 ms.
     */
    private fun modelAudio(bytes: Int) = live.send(JSONObject().put("serverContent", JSONObject().put("modelTurn", JSONObject().put("parts",
        org.json.JSONArray().put(JSONObject().put("inlineData", JSONObject().put("mimeType", "audio/pcm;rate=24000").put("data", Base64.getEncoder().encodeToString(ByteArray(bytes)))))))).toString())

    private fun sentAudio() = live.received.count { it.contains("realtimeInput") }

    private fun toolCall(id: String, name: String, query: String) = live.send(JSONObject().put("toolCall", JSONObject().put("functionCalls",
        org.json.JSONArray().put(JSONObject().put("id", id).put("name", name).put("args", JSONObject().put("query", query))))).toString())

    /**
     * Matches the call's id in quotes, so "c1" can't match inside a longer id.
     */
    private fun toolResponse(id: String) = live.received.firstOrNull { it.contains("toolResponse") && it.contains("\"$id\"") }

    @Test
    fun aConversationStreamsPlaysAnswersToolsAndStops() {
        storeKey()
        importDocument("# Watering\n\nWater the roses at dawn.")
        val pictureId = pictures.repository.saveImage("Rose", "", "sha", ByteArray(4), "", null)
        // Embeds the picture's title and description, which show_image later searches.
        runBlocking { pictures.embedEntry(pictureId, "Rose bed", "Red roses along the garden wall") }
        val voice = session()
        voice.start(false)
        idleUntil("listening") { voice.uiState.value.voiceState == SessionState.LISTENING }
        assertTrue(live.received.first().contains("\"setup\""))
        // Android 14 lets the service run in the foreground with the microphone only when the manifest says so.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, context.packageManager.getServiceInfo(ComponentName(context, VoiceForegroundService::class.java), 0).foregroundServiceType)
        // The microphone's PCM goes up as realtimeInput; the replacement sends it back as the model's audio.
        idleUntil("microphone audio") { live.received.any { it.contains("realtimeInput") } }
        // lastPlaybackPosition counts the frames written to the track.
        idleUntil("model audio played") { (voice.speakerPlayback?.lastPlaybackPosition ?: 0L) > 0L }
        toolCall("c1", "search_knowledge_base", "When are the roses watered?")
        idleUntil("search answer") { toolResponse("c1") != null }
        // The answer quotes the imported document, so the search reached the ingested chunks.
        assertTrue(toolResponse("c1")!!.contains("dawn"))
        toolCall("c2", "show_image", "red roses garden wall")
        idleUntil("picture shown") { voice.uiState.value.shownImage != null }
        assertEquals(pictureId, voice.uiState.value.shownImage!!.id)
        idleUntil("show_image answer") { toolResponse("c2") != null }
        toolCall("c3", "show_image", "submarine engine room")
        idleUntil("show_image miss") { toolResponse("c3") != null }
        // A query with no matching picture is still answered, with status=no_image.
        assertTrue(toolResponse("c3")!!.contains("status=no_image"))
        voice.stop()
        // Waits until the server sees the socket closed before checking the state.
        idleUntil("socket closed") { live.openSockets() == 0 }
        assertEquals(SessionState.IDLE, voice.uiState.value.voiceState)
    }

    @Test
    fun withoutAKeyTheMessageShowsAndNoSocketOpens() {
        val voice = session()
        voice.start(false)
        idleUntil("error") { voice.uiState.value.voiceState == SessionState.ERROR }
        assertEquals("The assistant isn't set up yet. Add your Gemini API key in settings.", voice.uiState.value.errorMessage)
        // No URL was opened, so the missing key is caught before any connection.
        assertTrue(live.urls.isEmpty())
    }

    @Test
    fun tenQuietMinutesEndTheSessionAndTheStatusTextSaysSo() {
        storeKey()
        quietRoom()
        val voice = session()
        voice.start(false)
        idleUntil("listening") { voice.uiState.value.voiceState == SessionState.LISTENING }
        // Advances the main looper's clock by ten minutes at once, running any timers due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val state = voice.uiState.value
        val composition = Composition(context)
        // The status text is composed from a copy of the state taken after the timeout.
        composition.setContent { VoiceStatusText(state.voiceState, state.isMicMuted, state.errorMessage, null) }
        assertEquals(listOf("Session ended after ten quiet minutes. Tap the mic to start again."), composition.shownTexts)
    }

    @Test
    fun aDroppedSocketReconnectsWithTheHandle() {
        storeKey()
        val voice = session()
        voice.start(false)
        idleUntil("listening") { voice.uiState.value.voiceState == SessionState.LISTENING }
        live.send("""{"sessionResumptionUpdate":{"newHandle":"h-1","resumable":true}}""")
        // The session keeps the newest handle the server sends.
        idleUntil("handle stored") { voice.resumeHandle == "h-1" }
        live.drop()
        idleUntil("second setup") { live.received.count { it.contains("\"setup\"") } == 2 }
        val setup = JSONObject(live.received.last { it.contains("\"setup\"") }).getJSONObject("setup")
        // The reconnect's setup carries the stored handle, so the server can resume the session.
        assertEquals("h-1", setup.getJSONObject("sessionResumption").getString("handle"))
        voice.stop()
    }

    @Test
    fun aPictureSearchPastItsTimeLimitAnswersTheCall() {
        storeKey()
        val pictureId = pictures.repository.saveImage("Rose", "", "sha", ByteArray(4), "", null)
        runBlocking { pictures.embedEntry(pictureId, "Rose bed", "Red roses along the garden wall") }
        // The embedding service keeps failing, so the picture search's own six seconds run out.
        rest.failWith = 503
        val voice = session()
        voice.start(false)
        idleUntil("listening") { voice.uiState.value.voiceState == SessionState.LISTENING }
        toolCall("c1", "show_image", "red roses garden wall")
        idleUntil("show_image answer") { toolResponse("c1") != null }
        // The call still gets an answer, marked status=error.
        assertTrue(toolResponse("c1")!!.contains("status=error"))
        voice.stop()
    }

    @Test
    fun anInterruptedReplyIsNotPlayed() {
        storeKey()
        quietRoom()
        val written = AtomicInteger()
        // Counts every byte written to any audio track.
        val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> written.addAndGet(data.size) }
        ShadowAudioTrack.addAudioDataListener(listener)
        try {
            val voice = session()
            voice.start(false)
            idleUntil("listening") { voice.uiState.value.voiceState == SessionState.LISTENING }
            // 20 ms of the reply, less than the writer's pre-buffer: it holds them and waits for more.
            modelAudio(960)
            idleUntil("speaking") { voice.uiState.value.voiceState == SessionState.SPEAKING }
            Thread.sleep(100)
            // Sent after 100 ms, while the held 20 ms are still below the pre-buffer.
            live.send("""{"serverContent":{"interrupted":true}}""")
            idleFor(1_000)
            // Nothing reached the track: the held audio was dropped, not played.
            assertEquals(0, written.get())
            voice.stop()
        } finally {
            // Removed in finally so the listener doesn't count other tests' audio.
            ShadowAudioTrack.removeAudioDataListener(listener)
        }
    }

    @Test
    fun theUsersMuteHoldsThroughTheModelsReply() {
        storeKey()
        val voice = session()
        voice.start(false)
        idleUntil("model audio played") { (voice.speakerPlayback?.lastPlaybackPosition ?: 0L) > 0L }
        // Muted only once model audio is playing, so the reply pushed below arrives after the
        // mute.
        voice.toggleMute()
        // What went up before the mute is answered and played out.
        idleFor(1_000)
        // Taken after the settle, so any audio sent before the mute is already counted.
        val sent = sentAudio()
        val played = voice.speakerPlayback!!.lastPlaybackPosition
        modelAudio(4800)
        live.send("""{"serverContent":{"turnComplete":true}}""")
        // Waits until more frames are played and the session is back to LISTENING after the
        // completed turn.
        idleUntil("reply played out") { voice.speakerPlayback!!.lastPlaybackPosition > played && voice.uiState.value.voiceState == SessionState.LISTENING }
        idleFor(1_000)
        // The count is unchanged: the end of the reply didn't unmute the microphone.
        assertEquals(sent, sentAudio())
        voice.stop()
    }
}
