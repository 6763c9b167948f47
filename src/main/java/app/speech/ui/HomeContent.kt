/*
 * The home screen's body under HomeScreen: the update banner, the greeting, the call timer, the
 * status line, the mic button with the mute toggle, or the licence gate, the update notice or the
 * not-set-up message when the mic can't be used; and the picture the assistant shows, over it all.
 */
package app.speech.ui

import android.graphics.BitmapFactory
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.license.LicenseState
import app.settings2.AssistantSettings
import app.setup.SetupViewModel
import app.ui.theme.Accent
import app.ui.theme.TextPrimary
import app.ui.theme.TextSecondary
import app.update2.UpdateState
import app.voice.SessionState
import app.voice.ShownImage

@Composable
fun HomeContent(
    onOpenUpdate: () -> Unit,
    viewModel: SetupViewModel,
    licenseOk: Boolean,
    updateRequired: Boolean,
    onMicClick: () -> Unit,
    voiceState: State<SessionState>,
    onOpenSettings: () -> Unit,
    transcript: State<String?>,
    settings: State<AssistantSettings>,
    isMuted: State<Boolean>,
    lastConfigured: MutableState<Boolean?>,
    licenseState: State<LicenseState>,
    errorMessage: State<String?>,
    configured: Boolean,
    updateState: State<UpdateState>,
) {
    val state = voiceState.value
    val running = state != SessionState.IDLE && state != SessionState.ERROR
    // The call's start on the elapsed-realtime clock, taken when a conversation starts.
    val startedAt = remember(running) { if (running) SystemClock.elapsedRealtime() else null }
    val controllerState = viewModel.controllerState.collectAsState()
    // The picture the user closed stays closed until the assistant shows another.
    var closedImage by remember { mutableStateOf<ShownImage?>(null) }
    val shownImage = controllerState.value.shownImage?.takeIf { it != closedImage }

    Box(Modifier.fillMaxSize()) {
        Column(
            Modifier.fillMaxSize().padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            UpdateBanner(updateState.value, onOpenUpdate, Modifier)
            ActivationHint("Hi, I'm ${settings.value.assistantName}. Tap the mic and ask me anything.", running)
            CallTimer(startedAt, running)
            when {
                !licenseOk -> LicenseGate(licenseState.value, viewModel)
                updateRequired -> Text("Update the app to keep talking.", color = TextPrimary)
                !configured -> NotSetUpMessage(onOpenSettings)
                else -> {
                    VoiceStatusText(state, isMuted.value, errorMessage.value, transcript.value)
                    MicButton(state, onMicClick, Modifier)
                    if (running) {
                        TextButton(onClick = viewModel::onMuteToggled) {
                            Text(if (isMuted.value) "Unmute" else "Mute", color = Accent)
                        }
                    }
                }
            }
        }
        ModalDialog(shownImage, { closedImage = controllerState.value.shownImage }, Modifier.fillMaxSize())
    }
}

/** The shown picture (the last one while it fades out), its title and a close button. */
@Composable
fun ShownImageContent(shownImage: ShownImage?, lastImage: Array<ShownImage?>, onClose: () -> Unit) {
    val image = shownImage ?: lastImage[0] ?: return
    val bitmap = remember(image.path) { BitmapFactory.decodeFile(image.path)?.asImageBitmap() }
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        if (bitmap != null) {
            Image(bitmap, image.title, Modifier.fillMaxWidth().heightIn(max = 420.dp))
            Spacer(Modifier.height(12.dp))
        }
        Text(image.title, color = TextPrimary)
        TextButton(onClick = onClose) {
            Text("Close", color = TextSecondary)
        }
    }
}
