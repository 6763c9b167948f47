/*
 * The voice screen's backdrop: the light surface every screen of the app sits on, filling what it
 * is given.
 */
package app.backdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppColors

@Composable
fun VoiceBackground(modifier: Modifier) {
    Box(modifier.background(AppColors.Surface))
}
