/*
 * The activity's Compose root (kind 0): the app's theme around the voice screen, which shows setup
 * while the licence or key is missing and the assistant otherwise. The main view model is the
 * activity's own (its view-model delegate); the screen asks for the library view model itself.
 */
package main

import androidx.compose.material3.MaterialTheme
import app.setup.SetupViewModel
import app.setup.VoiceScreen
import com.garbetec.assistant.MainActivity
import theme.AppTheme

class MainContent(private val activity: MainActivity, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        MaterialTheme(colorScheme = AppTheme.colorScheme.scheme) {
            VoiceScreen(activity.viewModelDelegate.getValue() as SetupViewModel)
        }
        return Unit
    }
}
