/*
 * Tests the Gemini key and voice settings against a local server answering as Gemini. The first
 * test checks that a key the server accepts is KeyAccepted, can be stored and loaded back, and
 * that removing it empties both load and keyState. The second checks that a refused key gives
 * KeyRejected and is not stored, and how ApiKeyExtractor handles empty and embedded input. The
 * third checks that voiceListTask returns the catalogue file the server serves, and that
 * VoiceSettingTask writes the chosen voice to the settings DataStore.
 */
package app.settings2

import androidkeystore.AndroidKeyStoreStandIn
import androidx.datastore.preferences.core.edit
import app.gemini.FirstNameProvider
import app.gemini.KeyAccepted
import app.gemini.KeyRejected
import app.gemini.voiceListTask
import app.gemini.HttpClientHolder
import embedding.Embedder2
import java.nio.file.Files
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import localserver.GeminiRest
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import voices.Voice
import yb.Identity

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class ApiKeyAndVoicesTest {
    /**
     * "AIza" followed by 35 x's, 39 characters in all; extract finds it inside surrounding text.
     */
    private val key = "AIza" + "x".repeat(35)
    private val server = LocalServer()
    private val gemini = GeminiRest()

    @Before fun start() {
        AndroidKeyStoreStandIn.install()
        gemini.register(server)
        server.start(0)
    }

    @After fun stop() = server.shutdown()

    @Test
    fun keyIsTestedThenLoadedBackInClear() = runBlocking {
        val store = SecureApiKeyStore(RuntimeEnvironment.getApplication())
        val embedder = Embedder2(store, HttpClientHolder.getHttpClient())
        assertEquals(KeyAccepted, embedder.testKey(key))
        testing.storeApiKey(store, key)
        // hasKey is set by hand after storing. keyState is then awaited, with a 5-second timeout,
        // until it reports the key.
        store.hasKey.value = true
        assertEquals(key, store.load())
        assertEquals(key, withTimeout(5_000) { store.keyState.first { it != null } })
        // The saved key is what testKey(null) ("Test saved key") sends.
        assertEquals(KeyAccepted, embedder.testKey(null))
        // commit writes synchronously, so load called right after already finds no key.
        store.prefs.edit().remove("gemini_api_key").commit()
        store.hasKey.value = false
        assertNull(store.load())
        assertNull(withTimeout(5_000) { store.keyState.first { it == null } })
    }

    @Test
    fun refusedKeyIsRejectedAndAnEmptyOneIsNoKey() = runBlocking {
        gemini.refusedKeys.add(key)
        val store = SecureApiKeyStore(RuntimeEnvironment.getApplication())
        val result = Embedder2(store, HttpClientHolder.getHttpClient()).testKey(key)
        assertEquals(KeyRejected, result)
        assertTrue(result.message().startsWith("Invalid key."))
        // Testing a key does not store it, so load still returns null.
        assertNull(store.load())
        // SetupViewModel.saveKey refuses what extract finds no key in, before any test.
        assertNull(ApiKeyExtractor.extract(""))
        assertEquals(key, ApiKeyExtractor.extract("my key: $key\n"))
    }

    @Test
    fun fetchedVoicesComeFromTheCatalogueAndAChoiceIsKept() = runBlocking {
        val file = Files.createTempFile("voices", ".json")
        // GeminiRest serves the voice catalogue from this temp file, which holds one entry.
        Files.write(file, """{"voices":[{"id":"hi-IN-Chirp3-HD-Achird","name":"Achird","detail":"Friendly"}]}""".toByteArray())
        gemini.voicesFile = file
        val app = RuntimeEnvironment.getApplication()
        val store = SecureApiKeyStore(app)
        testing.storeApiKey(store, key)
        // voiceListTask runs on Dispatchers.IO through withContext.
        val voices = withContext(Dispatchers.IO, voiceListTask(FirstNameProvider(store, Identity(app))))
        assertEquals(listOf(Voice("hi-IN-Chirp3-HD-Achird", "Achird", "Friendly")), voices)
        // ResumableTask kind 9 saves a fetched voice with mode 0.
        app.settingsDataStore.edit(VoiceSettingTask(voices[0].id, null, 0))
        val prefs = app.settingsDataStore.data.first()
        assertEquals("hi-IN-Chirp3-HD-Achird", prefs[SettingKeys.SELECTED_VOICE])
        // Saving a fetched voice with mode 0 also sets CUSTOM_VOICE_SELECTED to true.
        assertEquals(true, prefs[SettingKeys.CUSTOM_VOICE_SELECTED])
    }
}
