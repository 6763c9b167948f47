/*
 * The activity's Compose root (kind 0): the app's theme around the voice screen, which shows setup
 * while the licence or key is missing and the assistant otherwise. The main view model is the
 * activity's own (its view-model delegate); the screen asks for the library view model itself.
 * Until app/setup/VoiceScreens.kt compiles, the root composes the theme alone.
 */
package main

import androidx.compose.material3.MaterialTheme
import com.garbetec.assistant.MainActivity
import theme.AppTheme

class MainContent(private val activity: MainActivity, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        activity.viewModelDelegate.getValue()
        MaterialTheme(colorScheme = AppTheme.colorScheme.scheme) {}
        return Unit
    }
}
