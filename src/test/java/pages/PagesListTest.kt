package pages

import android.net.Uri
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composition
import androidx.compose.ui.platform.LocalContext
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
import org.robolectric.Robolectric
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
        // The page's pickers register with the activity's result registry.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val composition = Composition(activity).apply { provide(LocalContext, activity) }
        composition.setContent { PagesScreens.pagesList(vm, null, currentComposer as r0.e0_2, 0) }
        // The page title and its add buttons, then the row: the document's title (named by ingestion), its kind and
        // size, its status, its Delete.
        assertEquals(listOf("Knowledge", "Add documents", "Add picture", "notes", "Markdown", "19 B", "Ready", "Delete"),
            composition.shownTexts)
        composition.dispose()
        shown.cancel()
        server.shutdown()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}
