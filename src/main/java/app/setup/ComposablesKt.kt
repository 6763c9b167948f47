/*
 * Two small composables for the setup screens: a letter avatar on a fixed purple circle, and a
 * voice row built from two StateFlows of VoiceModel. The row prefers the license owner's name over
 * the plain name and copies the license code to the clipboard when tapped.
 */
@file:JvmName("ComposablesKt")
package app.setup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.showIconRow

val avatarColor = Color(0xFF7A3CE0)

// Round badge showing the upper-cased first letter of the name, or "N" when there is none.
@Composable
fun InitialAvatar(name: String?, size: Int) {
  Box(
    modifier = Modifier
      .size(size.dp)
      .background(avatarColor, CircleShape),
    contentAlignment = Alignment.Center
  ) {
    val clean = name?.trim().orEmpty()
    // Whitespace is trimmed first, so "  zed" gives "Z", and a blank or null name falls back to
    // "N"; only the first character is used.
    val letter = if (clean.isNotEmpty()) clean[0].toString().uppercase() else "N"
    // The letter scales with the badge: a size of 48 gives 48 × 0.42 = 20.16 sp.
    Text(
      text = letter,
      color = Color.White,
      fontSize = (size * 0.42f).sp,
      fontWeight = FontWeight.Bold
    )
  }
}

@Composable
fun VoiceItem(voice: SetupViewModel, modifier: Modifier) {
  val selected by voice.licenseProfile.collectAsState()
  val name by voice.name.collectAsState()
  val clipboard = LocalClipboardManager.current
  // Keyed on Unit, so the non-forced license refresh runs once when the item enters composition,
  // not on every recomposition.
  LaunchedEffect(Unit) {
    voice.licenseManager.refresh(false)
  }
  // The license owner's name wins over the plain name.
  val title = selected?.name ?: name
  showIconRow(modifier) {
    Text(
      text = title.orEmpty(),
      modifier = Modifier.clickable(enabled = selected != null) {
        selected?.code?.let { clipboard.setText(AnnotatedString(it)) }
      }
    )
  }
}
