package app.documents.ui

import android.net.Uri
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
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
import org.junit.After
import org.junit.Assert.assertEquals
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
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        val store = DatasetRepository(app)
        val images = ImageStore(app)
        val prompts = PromptRepository(app)
        val builder = PromptBuilder(store, prompts, images)
        val keys = SecureApiKeyStore(app)
        val importer = DocumentImporter(store, DocumentSources(app), DocumentIngestScheduler(app))
        val vm = LibraryViewModel(importer, prompts, AssistantContext(store, images, builder, prompts, null), builder,
            SettingsStore(app), Telemetry(app), store, ImageEmbeddingManager(app, images, Embedder(keys, Identity(app))), keys)
        // The library list collects libraryState while it is shown.
        val shown = vm.viewModelScope.launch { vm.libraryState.collect {} }
        val file = File(app.cacheDir, "notes.md").apply { writeText("# Notes\n\nSome text.") }
        runBlocking { importer.importUri(Uri.fromFile(file)) }
        waitFor { vm.libraryState.value.isNotEmpty() }
        val dataset = vm.libraryState.value.single()
        assertEquals("notes.md", dataset.title)
        // A tap on the row opens its detail as RetryLambda kind 1 does; refresh reads it from the store.
        vm.documentState.value = DocumentState(dataset.id)
        vm.refresh()
        waitFor { vm.documentState.value?.title == "notes.md" }
        assertEquals("notes.md", vm.documentState.value!!.title)
        shown.cancel()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}
