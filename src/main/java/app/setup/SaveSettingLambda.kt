/*
 * Returns a suspend block that writes a boolean into the preferences DataStore of the view model's
 * settings store. The value of which picks both the setting and the view model type the block
 * expects.
 */
package app.setup

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import app.settings2.booleanSettingEdit
import app.settings2.settingsDataStore
import app.documents.ui.LibraryViewModel

/** Writes [enabled] into the boolean setting picked by [which], through the settings store of [viewModel]. */
fun saveSettingJob(viewModel: ViewModel, enabled: Boolean, which: Int): suspend () -> Unit = {
    when (which) {
        0 -> {
            // A which of 0 or 1 needs a SetupViewModel. Any other view model type throws
            // ClassCastException.
            val store = (viewModel as SetupViewModel).settingsStore
            store.context.settingsDataStore.edit(booleanSettingEdit(enabled, 0))
        }
        1 -> {
            val store = (viewModel as SetupViewModel).settingsStore
            store.context.settingsDataStore.edit(booleanSettingEdit(enabled, 1))
        }
        else -> {
            // Any other which needs a LibraryViewModel and writes setting 2.
            val store = (viewModel as LibraryViewModel).settingsStore
            store.context.settingsDataStore.edit(booleanSettingEdit(enabled, 2))
        }
    }
}
