/*
 * Drives the Knowledge page against a started MainActivity and its LibraryViewModel, with
 * Robolectric answering the pickers and pressing back. Each test keeps libraryState and imageState
 * collected in the view model's scope and cancels that job at the end. waitFor idles the main
 * looper until the awaited state appears. Documents and a picture come in through the page's
 * pickers or straight through the library. The tests then list them, open them, show one through
 * the voice tool, delete them through their confirm actions and close them with back.
 */
package pages

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Composition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.coroutine.SwitchedLambda
import app.dispatch.MultiActionTask
import app.documents.ui.LibraryViewModel
import app.documents.ui.RetryLambda
import app.gemini.FunctionCall
import app.setup.SetupViewModel
import app.setup.VoiceScreen
import app.voice.VoiceSession
import com.garbetec.assistant.GarbetecApp
import com.garbetec.assistant.MainActivity
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.closeAppStore

/** The Knowledge page's adding and deleting, from MainActivity and its library view model. */
@RunWith(testing.AppTestRunner::class)
class KnowledgePageTest {
    private val app = RuntimeEnvironment.getApplication() as GarbetecApp

    @After
    fun stop() = closeAppStore(app)

    @Test
    fun documentsAndAPicturePickedOnThePageAreAddedListedAndTheNewPictureIsShownByItsDescription() {
        val activity = start()
        val vm = ViewModelProvider(activity)[LibraryViewModel::class.java]
        // Two collectors, one nested in the other's job, keep both flows collected for the whole
        // test. The job is kept in shown so it can be cancelled at the end.
        val shown = vm.viewModelScope.launch { launch { vm.libraryState.collect {} }; vm.imageState.collect {} }
        // The page is composed outside the activity's root, so LocalContext is given the activity
        // explicitly.
        val page = Composition(activity).apply { provide(LocalContext, activity) }
        lateinit var addDocuments: () -> Unit
        lateinit var addPicture: () -> Unit
        // The content only captures the launchers that documentPicker and picturePicker return.
        // Calling them afterwards starts the picker activities that pick answers.
        page.setContent { addDocuments = PagesScreens.documentPicker(vm); addPicture = PagesScreens.picturePicker(vm) }
        addDocuments()
        val notes = file("notes.md", "# Notes\n\nSome text.".toByteArray())
        // Both files travel as clip data: notes.md as the first item and plan.txt added as the
        // second, as a multiple pick returns them.
        val twoFiles = Intent().apply { clipData = ClipData.newRawUri(null, notes).apply { addItem(ClipData.Item(file("plan.txt", "Desks.".toByteArray()))) } }
        // The request the document picker sent must ask for multiple selection.
        assertTrue(pick(activity, twoFiles).getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        waitFor { vm.libraryState.value.size == 2 }
        addPicture()
        // The picture comes back as a single data URI, not as clip data.
        pick(activity, Intent().setData(file("plan.jpg", byteArrayOf(1, 2, 3))))
        // While the picked picture waits, the page shows the form; its Save click is MultiActionTask kind 8.
        page.setContent { PagesScreens.pagesList(vm, null, currentComposer as r0.e0_2, 0) }
        assertTrue(page.shownTexts.containsAll(listOf("Title", "Description", "Save", "Cancel")))
        // Saves the waiting picture with the title Floor plan and the description The office floor
        // plan.
        MultiActionTask(8, PagesScreens.pictureSave(vm), mutableStateOf("Floor plan"), mutableStateOf("The office floor plan")).invoke()
        // The save is done once the picture is listed and newImageState is null again, which ends
        // the form.
        waitFor { vm.imageState.value.isNotEmpty() && vm.newImageState.value == null }
        page.setContent { PagesScreens.pagesList(vm, null, currentComposer as r0.e0_2, 0) }
        assertTrue(page.shownTexts.containsAll(listOf("notes.md", "plan.txt", "Floor plan")))
        // Two documents and one picture give three rows, each with its own Delete.
        assertEquals(3, page.shownTexts.count { it == "Delete" })
        // A tap on the picture's row (SwitchedLambda 27) opens it: its title and description show.
        SwitchedLambda(27, vm, vm.imageState.value.single()).invoke()
        page.setContent { PagesScreens.pageEditor(vm, vm.selectedImage.value!!, null, currentComposer as r0.e0_2, 0) }
        // An open picture shows exactly its title and its description, in that order.
        assertEquals(listOf("Floor plan", "The office floor plan"), page.shownTexts)
        // show_image finds it by words of its description (no key here, so by its words alone).
        val voice = (activity.viewModelDelegate.getValue() as SetupViewModel).controller
        // The query shares words with the description, such as office, floor and plan, which is
        // what the lookup has to match on.
        val call = FunctionCall("c1", "show_image", JSONObject().put("query", "show me the office floor plan"))
        assertTrue(runBlocking { VoiceSession.runTool(voice, call) }.startsWith("status=shown"))
        assertEquals(vm.imageState.value.single().id, voice.uiState.value.shownImage!!.id)
        page.dispose()
        shown.cancel()
    }

    @Test
    fun aDocumentAndAPictureAreDeletedThroughTheirConfirm() {
        val vm = ViewModelProvider(start())[LibraryViewModel::class.java]
        val shown = vm.viewModelScope.launch { launch { vm.libraryState.collect {} }; vm.imageState.collect {} }
        addNotesAndPlan(vm)
        val documentDialog = mutableStateOf(true)
        val pictureDialog = mutableStateOf(true)
        // Kind 7 confirms the document's delete with its dialog state, and kind 9 below does the
        // same for the picture.
        MultiActionTask(7, vm, vm.libraryState.value.single(), documentDialog).invoke()
        MultiActionTask(9, vm, vm.imageState.value.single(), pictureDialog).invoke()
        waitFor { vm.libraryState.value.isEmpty() && vm.imageState.value.isEmpty() }
        // Both lists are empty, and each confirm also set its dialog state to false.
        assertEquals(listOf(0, 0, false, false), listOf(vm.libraryState.value.size, vm.imageState.value.size, documentDialog.value, pictureDialog.value))
        shown.cancel()
    }

    @Test
    fun backClosesAnOpenDocumentAndAnOpenPicture() {
        val activity = start()
        val vm = ViewModelProvider(activity)[LibraryViewModel::class.java]
        val shown = vm.viewModelScope.launch { launch { vm.libraryState.collect {} }; vm.imageState.collect {} }
        addNotesAndPlan(vm)
        // A tap on the document's row opens it.
        RetryLambda(vm, vm.libraryState.value.single(), 1).invoke()
        waitFor { vm.documentState.value != null }
        back(activity)
        assertNull(vm.documentState.value)
        SwitchedLambda(27, vm, vm.imageState.value.single()).invoke()
        back(activity)
        assertNull(vm.selectedImage.value)
        // Both back presses were taken by the open items, so the activity itself is not closing.
        assertFalse(activity.isFinishing)
        shown.cancel()
    }

    /** A document and a picture in the library, as the page lists them. */
    private fun addNotesAndPlan(vm: LibraryViewModel) {
        // This imports directly through the library and the image library, without going through
        // the pickers.
        runBlocking {
            vm.library.importUri(file("notes.md", "# Notes\n\nSome text.".toByteArray()))
            vm.imageLibrary.addImage(file("plan.jpg", byteArrayOf(1, 2, 3)), "Floor plan", "The office floor plan")
        }
        waitFor { vm.libraryState.value.isNotEmpty() && vm.imageState.value.isNotEmpty() }
    }

    /** The root composes again over what is open now, as a state change recomposes it, and back is pressed. */
    private fun back(activity: MainActivity) {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        root.setContent { VoiceScreen(activity.viewModelDelegate.getValue() as SetupViewModel) }
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun start(): MainActivity {
        testing.forgetWorkManager()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Each call writes the bytes into the cache directory, replacing any earlier file of the same
     * name, and returns its file URI.
     */
    private fun file(name: String, bytes: ByteArray) = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(bytes) })

    /** The picker the page launched last returns [result]; its request comes back. */
    private fun pick(activity: Activity, result: Intent): Intent =
        shadowOf(activity).nextStartedActivityForResult.intent.also { shadowOf(activity).receiveResult(it, Activity.RESULT_OK, result) }

    /**
     * Polls every 20 ms, running the main looper's pending work each time. After ten seconds it
     * returns without failing, so the next assertion reports the timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }
}
