/*
 * The preferences DataStore that holds the app's settings, and the edits the save jobs run on it.
 */
package app.settings2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "assistant_settings")

/** Which 0 is barge-in, 1 telemetry, any other the nearby-sections retrieval switch. */
fun booleanSettingEdit(enabled: Boolean, which: Int): suspend (MutablePreferences) -> Unit = { prefs ->
    val key = when (which) {
        0 -> SettingKeys.BARGE_IN_ENABLED
        1 -> SettingKeys.TELEMETRY_ENABLED
        else -> SettingKeys.INCLUDE_NEARBY_SECTIONS
    }
    prefs[key] = enabled
}

/**
 * Saves a chosen voice: mode 1 a catalog voice, mode 0 a voice from the fetched list, which is
 * marked custom. Built with the (value, completion, mode) shape of the merged lambdas.
 */
class VoiceSettingTask(
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val mode: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingKeys.SELECTED_VOICE] = id
        prefs[SettingKeys.CUSTOM_VOICE_SELECTED] = mode == 0
    }
}
