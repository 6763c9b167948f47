package app.voice

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidkeystore.AndroidKeyStoreStandIn
import androidx.work.Configuration
import androidx.work.WorkManager
import app.knowledge.Added
import app.knowledge.DatasetRepository
import app.knowledge.DocumentImporter
import app.knowledge.DocumentIngestScheduler
import app.knowledge.DocumentPipeline
import app.knowledge.ImageStore
import app.knowledge.IngestWorkerFactory
import app.prompt.PromptBuilder
import app.prompt.PromptRepository
import app.search.HybridSearch
import app.search.ImageSearch
import app.search.StoreHolder
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import embedding.Embedder
import ingest.DatasetFormatter
import ingest.DocumentIndexer
import ingest.TextExtractor
import java.io.File
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import localserver.GeminiLive
import localserver.GeminiRest
import localserver.LocalServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowNetworkCapabilities
import summarizer.GeminiSummarizer
import yb.Identity

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class VoiceConversationTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = LocalServer()
    private val live = GeminiLive()
    private val keyStore = SecureApiKeyStore(context)
    private val identity = Identity(context)
    private val repository = DatasetRepository(context)
    private val images = ImageStore(context)
    private val settings = SettingsStore(context)
    private val embedder = Embedder(keyStore, identity)

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        GeminiRest().register(server)
        live.register(server)
        server.start(0)
        shadowOf(context).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // Robolectric's microphone answers at once; a real one delivers 16 kHz 16-bit mono in real
        // time (32 bytes a millisecond), so reads wait that long.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(maxOf(1L, sizeInBytes / 32L))
                return sizeInBytes
            }
        })
    }

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        server.shutdown()
    }

    private fun storeKey() {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding").apply { init(Cipher.ENCRYPT_MODE, SecureApiKeyStore.secretKey()) }
        keyStore.prefs.edit().putString("gemini_api_key", Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + ":" +
            Base64.encodeToString(cipher.doFinal("AIza-test-key".toByteArray()), Base64.NO_WRAP)).commit()
    }

    private fun session() = VoiceSession(
        context, keyStore, settings, PromptBuilder(repository, PromptRepository(context), images),
        HybridSearch(repository, StoreHolder(repository), embedder, settings), ImageSearch(images, embedder, settings), images, identity,
    )

    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Imports a markdown document through the app's importer and lets WorkManager ingest it. */
    private fun importDocument(text: String) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        val pipeline = DocumentPipeline(repository,
            DocumentIndexer(TextExtractor(), embedder, DatasetFormatter(keyStore, identity)), GeminiSummarizer(keyStore, identity))
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(context, Configuration.Builder().setWorkerFactory(IngestWorkerFactory { pipeline }).build())
        }
        val uri = Uri.fromFile(File(context.cacheDir, "garden.md").apply { writeText(text) })
        val importer = DocumentImporter(repository, ingest.DocumentImporter(context), DocumentIngestScheduler(context))
        val added = runBlocking { importer.importUri(uri) } as Added
        idleUntil("ingestion") { repository.chunkBox.all.any { it.datasetId == added.id } }
    }

    private fun toolCall(id: String, name: String, query: String) = live.send(JSONObject().put("toolCall", JSONObject().put("functionCalls",
        org.json.JSONArray().put(JSONObject().put("id", id).put("name", name).put("args", JSONObject().put("query", query))))).toString())

    private fun toolResponse(id: String) = live.received.firstOrNull { it.contains("toolResponse") && it.contains("\"$id\"") }

    @Test
    fun aConversationStreamsPlaysAnswersToolsAndStops() {
        storeKey()
        importDocument("# Watering\n\nWater the roses at dawn.")
        val vector = runBlocking { embedder.embedImage("Rose bed", "Red roses along the garden wall") }
        val pictureId = images.saveImage("Rose bed", "Red roses along the garden wall", "sha", ByteArray(4), embedder.modelName, vector)
        val voice = session()
        voice.start(false)
        idleUntil("listening") { voice.uiState.value.voiceState == SessionState.LISTENING }
        assertTrue(live.received.first().contains("\"setup\""))
        // The microphone's PCM goes up as realtimeInput; the replacement sends it back as the model's audio.
        idleUntil("microphone audio") { live.received.any { it.contains("realtimeInput") } }
        // lastPlaybackPosition counts the frames written to the track.
        idleUntil("model audio played") { (voice.speakerPlayback?.lastPlaybackPosition ?: 0L) > 0L }
        toolCall("c1", "search_knowledge_base", "When are the roses watered?")
        idleUntil("search answer") { toolResponse("c1") != null }
        assertTrue(toolResponse("c1")!!.contains("dawn"))
        toolCall("c2", "show_image", "red roses garden wall")
        idleUntil("picture shown") { voice.uiState.value.shownImage != null }
        assertEquals(pictureId, voice.uiState.value.shownImage!!.id)
        idleUntil("show_image answer") { toolResponse("c2") != null }
        voice.stop()
        idleUntil("socket closed") { live.openSockets() == 0 }
        assertEquals(SessionState.IDLE, voice.uiState.value.voiceState)
    }

    @Test
    fun withoutAKeyTheMessageShowsAndNoSocketOpens() {
        val voice = session()
        voice.start(false)
        idleUntil("error") { voice.uiState.value.voiceState == SessionState.ERROR }
        assertEquals("The assistant isn't set up yet. Add your Gemini API key in settings.", voice.uiState.value.errorMessage)
        assertTrue(live.urls.isEmpty())
    }

    @Test
    fun aDroppedSocketReconnectsWithTheHandle() {
        storeKey()
        val voice = session()
        voice.start(false)
        idleUntil("listening") { voice.uiState.value.voiceState == SessionState.LISTENING }
        live.send("""{"sessionResumptionUpdate":{"newHandle":"h-1","resumable":true}}""")
        idleUntil("handle stored") { voice.resumeHandle == "h-1" }
        live.drop()
        idleUntil("second setup") { live.received.count { it.contains("\"setup\"") } == 2 }
        val setup = JSONObject(live.received.last { it.contains("\"setup\"") }).getJSONObject("setup")
        assertEquals("h-1", setup.getJSONObject("sessionResumption").getString("handle"))
        voice.stop()
    }
}
