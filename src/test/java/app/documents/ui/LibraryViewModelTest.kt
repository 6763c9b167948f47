/*
 * Drives LibraryViewModel through two user paths: importing a file until it shows in libraryState
 * and opens in documentState, and saving an edited document through the editor's Save action.
 * Results arrive later than the calls that cause them, so both tests poll with waitFor, and the
 * summarizer's store is closed after each test.
 */
package app.documents.ui

import android.net.Uri
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import app.actions.ClickAction
import app.knowledge.Added
import app.knowledge.DatasetRepository
import app.knowledge.DocumentImporter
import app.knowledge.DocumentIngestScheduler
import app.knowledge.ImageStore
import app.knowledge.Summarizer
import app.memory.ImageEmbeddingManager
import app.prompt.AssistantContext
import app.prompt.PromptBuilder
import app.prompt.PromptRepository
import app.settings2.SecureApiKeyStore
import app.settings2.SettingsStore
import embedding.Embedder
import ingest.DocumentImporter as DocumentSources
import java.io.File
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.GeminiRest
import localserver.LocalServer
import main.ViewModelComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telemetry.Telemetry
import yb.Identity

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class LibraryViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeStore() = Summarizer.getStore(app).close()

    @Test
    fun anImportedDocumentShowsInTheListAndOpens() {
        // WorkManager.initialize throws when called twice in one process, so it is guarded.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val store = DatasetRepository(app)
        val images = ImageStore(app)
        val prompts = PromptRepository(app)
        val builder = PromptBuilder(store, prompts, images)
        val keys = SecureApiKeyStore(app)
        val embedder = Embedder(keys, Identity(app))
        val importer = DocumentImporter(store, DocumentSources(app), DocumentIngestScheduler(app), embedder)
        val vm = LibraryViewModel(importer, prompts, AssistantContext(store, images, builder, prompts, null), builder,
            SettingsStore(app), Telemetry(app), store, ImageEmbeddingManager(app, images, embedder), keys)
        // The library list collects libraryState while it is shown.
        val shown = vm.viewModelScope.launch { vm.libraryState.collect {} }
        val file = File(app.cacheDir, "notes.md").apply { writeText("# Notes\n\nSome text.") }
        // importUri suspends; runBlocking holds the test until the import call returns, while the
        // list update is awaited separately below.
        runBlocking { importer.importUri(Uri.fromFile(file)) }
        waitFor { vm.libraryState.value.isNotEmpty() }
        val dataset = vm.libraryState.value.single()
        // The title keeps the file's extension.
        assertEquals("notes.md", dataset.title)
        // A tap on the row opens its detail as RetryLambda kind 1 does; refresh reads it from the store.
        vm.documentState.value = DocumentState(dataset.id)
        vm.refresh()
        waitFor { vm.documentState.value?.title == "notes.md" }
        assertEquals("notes.md", vm.documentState.value!!.title)
        shown.cancel()
    }

    @Test
    fun savingAnEditedDocumentStoresItsBlocksReembeddedInTheNewOrderUnderTheNewTitle() {
        AndroidKeyStoreStandIn.install()
        // Port 0 lets the system pick a free port; the GeminiRest handlers are registered before
        // the server starts.
        val server = LocalServer().apply { GeminiRest().register(this); start(0) }
        val component = testing.startIngestion(app)
        val store = component.documentStoreProvider.get()
        // The view model is built through ViewModelComponent's Hilt map under ViewModelKey.marker,
        // over the started ingestion component.
        val vm = ViewModelComponent(component, SavedStateHandle()).hiltViewModelMap.getValue(ViewModelKey.marker)() as LibraryViewModel
        val file = File(app.cacheDir, "garden.md").apply { writeText("# Watering\n\nWater at dawn.\n\n# Pruning\n\nCut in March.\n\n# Mulch\n\nSpread bark.") }
        val id = (runBlocking { vm.library.importUri(Uri.fromFile(file)) } as Added).id
        // A summary on the stored dataset marks ingestion as done; the edit starts only after it.
        waitFor { DatasetRepository.toInfo(store.datasetBox.get(id)).summary != null }
        vm.documentState.value = DocumentState(id)
        vm.refresh()
        waitFor { vm.documentState.value?.blocks != null }
        // Sets editing as the open editor would, so the test can later see Save turn it off.
        vm.documentState.value = vm.documentState.value!!.copy(editing = true)
        val blocks = vm.documentState.value!!.blocks!!
        // The editor's Save with its list moved and shortened (the Pruning and Watering blocks, named by their first
        // words in Gemini's sections; Mulch removed) and a new title.
        val drafts = f1.s_2<Draft>().apply { add(Draft(1, blocks[1])); add(Draft(0, blocks[0])) }
        // ClickAction kind 6 is the Save: it takes the draft list and the title state.
        ClickAction(6, vm, drafts, mutableStateOf<Any?>("Garden care")).invoke()
        // saving returns to false once the save has finished, whether or not it succeeded; the
        // assertions below tell which.
        waitFor { vm.documentState.value?.saving == false }
        val state = vm.documentState.value!!
        assertFalse(state.editing)
        assertNull(state.error)
        assertEquals("Garden care", DatasetRepository.toInfo(store.datasetBox.get(id)).title)
        // Two chunks in the drafts' order, Pruning's text first and Mulch gone, each paired with
        // its heading.
        assertEquals(listOf("Cut in March" to "Cut in March.", "Water at dawn" to "Water at dawn."), store.listChunks(id).map { it.heading to it.text })
        server.shutdown()
    }

    /**
     * Polls done for up to 10 seconds, running the main looper's pending work and sleeping 20 ms
     * each round; on timeout it returns quietly and the next assertion fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}
