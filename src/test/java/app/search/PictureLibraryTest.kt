/*
 * Tests picture search by description. Two images are saved in ImageStore, and
 * ImageEmbeddingManager embeds a title and description for each through a local server answering
 * as Gemini. ImageSearch is then queried with a 0.45 threshold. The floor plan is found at first,
 * disappears while disabled, and after DeleteImageTask is gone from search with its file deleted.
 * The API key is stored before each test, and the server stops and the store closes after it.
 */
package app.search

import android.app.Application
import androidkeystore.AndroidKeyStoreStandIn
import app.knowledge.ImageStore
import app.knowledge.Summarizer
import app.memory.DeleteImageTask
import app.memory.ImageEmbeddingManager
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import embedding.Embedder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import localserver.GeminiRest
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import yb.Identity

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class PictureLibraryTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = LocalServer()

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        GeminiRest().register(server)
        server.start(0)
        val keyStore = SecureApiKeyStore(context)
        testing.storeApiKey(keyStore, "AIza-test-key")
    }

    @After
    fun stop() {
        server.shutdown()
        Summarizer.getStore(context).close()
    }

    @Test
    fun aPictureIsFoundByItsDescriptionUntilSwitchedOffOrDeleted() = runBlocking {
        val store = ImageStore(context)
        val embedder = Embedder(SecureApiKeyStore(context), Identity(context))
        val library = ImageEmbeddingManager(context, store, embedder)
        val search = ImageSearch(store, embedder, SettingsStore(context))
        // The car is saved first, so listImages gives it first. The title passed to embedEntry
        // replaces the saved one, which is why "Plan" is listed as "Floor plan".
        val other = store.saveImage("Car", "", "b", byteArrayOf(4), "", null)
        library.embedEntry(other, "Car", "A red car parked by the lake")
        val id = store.saveImage("Plan", "", "a", byteArrayOf(1, 2, 3), "", null)
        library.embedEntry(id, "Floor plan", "The office floor plan")
        assertEquals(listOf("Car", "Floor plan"), store.listImages().map { it.title })

        // For this query, only the floor plan passes the 0.45 threshold; the car does not.
        assertEquals(listOf(id), search.searchImageIds("office floor plan", 0.45))
        library.setEnabled(id, false)
        assertEquals(emptyList<Long>(), search.searchImageIds("office floor plan", 0.45))
        // Disabling keeps the image stored with enabled set to false, in saved order.
        assertEquals(listOf(true, false), store.images.first().map { it.enabled })
        library.setEnabled(id, true)
        // The image is enabled again before deletion, so the empty result that follows comes from
        // the delete and not from the switch.
        withContext(library.dispatcher, DeleteImageTask(library, id, null))
        assertEquals(emptyList<Long>(), search.searchImageIds("office floor plan", 0.45))
        assertFalse(store.fileFor(id).exists())
    }
}
