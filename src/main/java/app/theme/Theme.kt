/*
 * The app's colours and shapes as the readable screens name them (Compose Color values), with
 * ThemeTokens and Colors as packed ARGB longs for the lowered screens. Same light palette as
 * theme.Palette, whose values these take: dark text on white cards, purple accent, red for errors, green for success.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

val TextPrimary = Color(theme.Palette.onSurface)
val TextSecondary = Color(theme.Palette.subtle)
val ErrorColor = Color(theme.AppColors.error)
val SuccessColor = Color(0xFF2E7D32)

object AppColors {
    val Primary = Color(theme.Palette.accent)
    val Accent = Primary
    val Surface = Color(0xFFFFFFFF)
    val Card = Color(0xFFFFFFFF)
    val CardSelected = Color(0xFFF1E9FD)
    val Border = Color(theme.AppColors.divider)
    val Track = Color(0xFFDAD5E4)
    val TextPrimary = app.theme.TextPrimary
    val TextSecondary = app.theme.TextSecondary
    val TextMuted = Color(theme.Palette.hint)

    @JvmField val accent = Accent
    @JvmField val textPrimary = TextPrimary
    @JvmField val textSecondary = TextSecondary
    @JvmField val buttonContainer = Primary
}

object AppShapes {
    val Button: Shape = RoundedCornerShape(12.dp)
    @JvmField val button: Shape = Button
}

/** Packed ARGB for lowered code. */
object Colors {
    @JvmField val accent: Long = theme.Palette.accent
    @JvmField val error: Long = theme.AppColors.error
}

/** Packed ARGB for lowered code: button fill and its text, body text, secondary text. */
object ThemeTokens {
    @JvmField val PRIMARY: Long = theme.Palette.accent
    @JvmField val ON_PRIMARY: Long = 0xFFFFFFFFL
    @JvmField val TEXT: Long = theme.Palette.onSurface
    @JvmField val SECONDARY: Long = theme.Palette.subtle
}
