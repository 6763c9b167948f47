/*
 * Small parts of the home screen in the form the lowered home code calls them (with its composer
 * and flags): the update action, the mic button in its full and compact sizes, and a colour dot.
 */
@file:JvmName("SpeechComponents")
package app.speech.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.update2.Downloading
import app.update2.Failed
import app.update2.Ready
import app.update2.UpdateState
import app.voice.SessionState

/** The update banner's action: Install once downloaded, Try again after a failure, else Download. */
fun UpdateAction(state: UpdateState, onClick: () -> Unit, modifier: Modifier, composer: r0.e0_2, changed: Int) {
    TextButton(onClick = onClick, modifier = modifier, enabled = state !is Downloading) {
        Text(if (state is Ready) "Install" else if (state is Failed) "Try again" else "Download", color = AppColors.Primary)
    }
}

/** A session is idle (or ended in an error) until the mic starts it; any other state is a running one. */
private fun sessionRunning(state: SessionState) = state != SessionState.IDLE && state != SessionState.ERROR

/** The big mic button: starts a conversation, or stops the one that runs. */
fun SessionView(state: SessionState, onClick: () -> Unit, modifier: Modifier, composer: r0.e0_2, changed: Int) {
    val running = sessionRunning(state)
    FloatingActionButton(onClick = onClick, modifier = modifier.size(72.dp), shape = CircleShape,
        containerColor = if (running) AppColors.Primary else AppColors.Card) {
        Icon(if (running) Icons.Filled.Stop else Icons.Filled.Mic,
            if (running) "Stop conversation" else "Start conversation",
            Modifier.size(30.dp), tint = if (running) Color.White else AppColors.Primary)
    }
}

/** The mic button of the compact layout. */
fun CompactSessionView(state: SessionState, onClick: () -> Unit, modifier: Modifier, composer: r0.e0_2, changed: Int) {
    val running = sessionRunning(state)
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(if (running) Icons.Filled.Stop else Icons.Filled.Mic,
            if (running) "Stop conversation" else "Start conversation",
            Modifier.size(24.dp), tint = AppColors.Primary)
    }
}

/** A small round dot of the given packed colour. */
fun ColorSwatch(color: Long, composer: r0.e0_2, changed: Int) {
    Box(Modifier.size(12.dp).background(Color(color), CircleShape))
}
