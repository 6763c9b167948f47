/*
 * Builds a permission-result lambda bound to one view model. A denied or missing RECORD_AUDIO
 * entry makes it do nothing, since the lookup must equal true.
 */
package app.documents.ui

import android.Manifest
import app.setup.SetupViewModel

/** Result callback of the permission request: once audio recording is granted, the voice session is stopped if active, else started. */
internal fun recordAudioPermissionCallback(viewModel: SetupViewModel): (Map<String, Boolean>) -> Unit = { result ->
    if (result[Manifest.permission.RECORD_AUDIO] == true) {
        val session = viewModel.controller
        if (session.uiState.value.isActive) session.stop() else session.start(false)
    }
}
