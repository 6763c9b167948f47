/*
 * Names of the app's settings in the preferences DataStore. Callers name it SettingKeys and
 * SettingsKeys; both point here.
 */
package app.settings2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object SettingKeys {
    val SELECTED_VOICE = stringPreferencesKey("selected_voice")
    /** True when the selected voice came from the fetched voice list rather than the catalog. */
    val CUSTOM_VOICE_SELECTED = booleanPreferencesKey("custom_voice_selected")
    val LIVE_MODEL_NAME = stringPreferencesKey("live_model_name")
    /** Stored as the MicSensitivity constant's name. */
    val MIC_SENSITIVITY = stringPreferencesKey("mic_sensitivity")
    val BARGE_IN_ENABLED = booleanPreferencesKey("barge_in_enabled")
    val SESSION_TIMEOUT_MINUTES = intPreferencesKey("session_timeout_minutes")
    val TELEMETRY_ENABLED = booleanPreferencesKey("telemetry_enabled")
    val MAX_RETRIEVED_CHUNKS = intPreferencesKey("max_retrieved_chunks")
    /** Stored as the MatchStrictness constant's name. */
    val MATCH_STRICTNESS = stringPreferencesKey("match_strictness")
    val INCLUDE_NEARBY_SECTIONS = booleanPreferencesKey("include_nearby_sections")
}
