package app.settings2

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsFlowTest {
    @Test
    fun savedSettingsAreReadBackAsAssistantSettings() = runBlocking {
        val store = SettingsStore(RuntimeEnvironment.getApplication())
        // The DataStore lives as long as the process, so other tests' settings may still be in it.
        store.context.settingsDataStore.edit { it.clear() }
        assertEquals(AssistantSettings(), store.settings.first())
        store.context.settingsDataStore.edit(booleanSettingEdit(false, 0))
        store.context.settingsDataStore.edit(VoiceSettingTask("Charon", null, 1))
        // A session length that isn't offered falls back to 15 minutes.
        store.context.settingsDataStore.edit { it[SettingKeys.SESSION_TIMEOUT_MINUTES] = 7 }
        val read = store.settings.first()
        assertEquals(AssistantSettings(speakerName = "Charon", bargeInEnabled = false), read)
    }
}
