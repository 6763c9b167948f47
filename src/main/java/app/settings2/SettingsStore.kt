/*
 * The app's settings: the preferences DataStore read back as AssistantSettings.
 */
package app.settings2

import android.content.Context
import app.callbacks.FlowAdapter
import kotlinx.coroutines.flow.Flow

class SettingsStore(val context: Context) {
    /** Every change of the store, mapped by StepEmitter kind 5 (through FlowAdapter kind 2). */
    @Suppress("UNCHECKED_CAST")
    val settings: Flow<AssistantSettings> = FlowAdapter(context.settingsDataStore.data, 2) as Flow<AssistantSettings>
}
