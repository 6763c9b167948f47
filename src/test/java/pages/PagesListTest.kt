package pages

import android.net.Uri
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.runtime.Composition
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.documents.ui.LibraryViewModel
import app.documents.ui.ViewModelKey
import app.knowledge.SessionState
import app.knowledge.Summarizer
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import localserver.GeminiRest
import localserver.LocalServer
import main.ViewModelComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class PagesListTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeStore() = Summarizer.getStore(app).close()

    @Test
    fun theKnowledgePageListsAnImportedDocumentWithItsStatus() {
        AndroidKeyStoreStandIn.install()
        val server = LocalServer().apply { GeminiRest().register(this); start(0) }
        val component = testing.startIngestion(app)
        val vm = ViewModelComponent(component, SavedStateHandle()).hiltViewModelMap.getValue(ViewModelKey.marker)() as LibraryViewModel
        val shown = vm.viewModelScope.launch { vm.libraryState.collect {} }
        val file = File(app.cacheDir, "notes.md").apply { writeText("# Notes\n\nSome text.") }
        runBlocking { vm.library.importUri(Uri.fromFile(file)) }
        waitFor { vm.libraryState.value.singleOrNull()?.status == SessionState.READY }
        val composition = Composition(app)
        composition.setContent { PagesScreens.pagesList(vm, null, currentComposer as r0.e0_2, 0) }
        // The page title, then the row: the document's title (named by ingestion), its kind and size, its status.
        assertEquals(listOf("Knowledge", "notes", "Markdown", "19 B", "Ready"), composition.shownTexts)
        composition.dispose()
        shown.cancel()
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}
