/*
 * Text colours of the settings and help rows, and the mute icon's tints (packed ARGB for the
 * lowered toggle): a muted mic shows in warning orange so it stands apart from the live mic.
 */
package wb

import androidx.compose.ui.graphics.Color

val TextPrimary = Color(0xFF1C1A22)
val TextSecondary = Color(0xFF5E5A6B)
val TextMuted = Color(0xFF6F6A7D)

object ColorTokens {
    @JvmField val DefaultTint: Long = 0xFF1C1A22L
    @JvmField val MutedTint: Long = 0xFFD9650FL
}
