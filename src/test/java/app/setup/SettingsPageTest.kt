/*
 * Checks the Settings section in three ways. It composes the section off-screen with view models
 * built as the app's factory builds them, saves a behaviour switch in a running activity and saves
 * two keys in a row through saveKey. Tests that change stored state poll the main looper until the
 * change shows, because saving finishes later.
 */
package app.setup

import androidx.compose.runtime.Composition
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import app.documents.ui.LibraryViewModel
import app.documents.ui.ViewModelKey
import com.garbetec.assistant.GarbetecApp
import main.SingletonComponent
import main.ViewModelComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.garbetec.assistant.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.showSection
import org.junit.Test
import androidkeystore.AndroidKeyStoreStandIn
import localserver.GeminiRest
import localserver.LocalServer
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testing.closeAppStore

@RunWith(testing.AppTestRunner::class)
class SettingsPageTest {
    private val app = RuntimeEnvironment.getApplication() as GarbetecApp

    @After
    fun stop() = closeAppStore(app)

    @Test
    fun theSettingsSectionShowsTheKeyVoiceAndBehaviourCards() {
        // The app's singleton component and an empty SavedStateHandle are all the factory map
        // needs; each marker's entry is a function that builds that view model.
        val component = ViewModelComponent(app.g() as SingletonComponent, SavedStateHandle())
        val vm = component.hiltViewModelMap.getValue(MainViewModelKey.marker)() as SetupViewModel
        val library = component.hiltViewModelMap.getValue(ViewModelKey.marker)() as LibraryViewModel
        val page = r0.p_2.u(DrawerSection.SETTINGS) as r0.v0_2
        // Composed against the application with no window, so shownTexts reads only what the
        // section draws.
        val composition = Composition(app)
        // As the screen switch draws the section the drawer picked.
        composition.setContent { PageSwitchContent(false, vm, page, library).l(null, DrawerSection.SETTINGS, currentComposer, 0) }
        // The whole list must match in order, so adding, removing or moving any card's text breaks
        // this check.
        assertEquals(
            listOf("Gemini API key", "Paste your key", "Save", "Assistant", "Voice", "Puck (Upbeat)", "Microphone sensitivity",
                "Low", "Normal", "High", "Behaviour", "Barge-in", "Send crash reports", "Include nearby sections"),
            composition.shownTexts,
        )
        composition.dispose()
    }

    @Test
    fun theRootSettingsPageShowsTheBehaviourSwitchesAndSavesOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(showSection(activity, SetupPage.SETTINGS).containsAll(listOf("Behaviour", "Barge-in", "Send crash reports", "Include nearby sections")))
        // Taken from the activity's delegate, so it is the same view model the screen drew.
        val vm = activity.viewModelDelegate.getValue() as SetupViewModel
        // The current value is read first, so the test flips it whatever earlier tests left
        // stored.
        val bargeIn = runBlocking { vm.settingsStore.settings.first() }.bargeInEnabled
        // What the Barge-in switch calls when it is flipped.
        vm.runTask(saveSettingJob(vm, !bargeIn, 0))
        // Read back: the stored settings turn to the new value (the edit runs on the main looper).
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds, running the main looper's queued work every 20 ms; if the
        // deadline ends the loop, the assertion below fails.
        while (runBlocking { vm.settingsStore.settings.first() }.bargeInEnabled == bargeIn && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(!bargeIn, runBlocking { vm.settingsStore.settings.first() }.bargeInEnabled)
    }

    @Test
    fun aKeySavedOverAnotherIsTheOneTheSettingsPageHolds() {
        AndroidKeyStoreStandIn.install()
        // saveKey's check of each key is answered by this local server's Gemini REST handlers.
        val server = LocalServer()
        GeminiRest().register(server)
        server.start(0)
        try {
            val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModelDelegate.getValue() as SetupViewModel
            // Two keys of the same shape, "AIza" and 35 more characters, so the second is saved
            // over the first.
            for (key in listOf("AIza" + "a".repeat(35), "AIza" + "c".repeat(35))) {
                // As the settings page's Save calls it.
                vm.saveKey(key) {}
                val end = System.currentTimeMillis() + 10_000
                while (vm.apiKey.value != key && System.currentTimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(20)
                }
                assertEquals(key, vm.apiKey.value)
            }
        } finally {
            // Shut down in finally so a failed wait doesn't leave the server running.
            server.shutdown()
        }
    }
}
