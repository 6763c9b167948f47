/*
 * The app's colours and shapes as the readable screens name them (Compose Color values), with
 * ThemeTokens and Colors as packed ARGB longs for the lowered screens. Same light palette as
 * theme.Palette: dark text on white cards, purple accent, red for errors, green for success.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

val TextPrimary = Color(0xFF1C1A22)
val TextSecondary = Color(0xFF5E5A6B)
val ErrorColor = Color(0xFFC62828)
val SuccessColor = Color(0xFF2E7D32)

object AppColors {
    val Primary = Color(0xFF7A3CE0)
    val Accent = Primary
    val Surface = Color(0xFFFFFFFF)
    val Card = Color(0xFFFFFFFF)
    val CardSelected = Color(0xFFF1E9FD)
    val Border = Color(0xFFE4E0EC)
    val Track = Color(0xFFDAD5E4)
    val TextPrimary = app.theme.TextPrimary
    val TextSecondary = app.theme.TextSecondary
    val TextMuted = Color(0xFF6F6A7D)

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
    @JvmField val accent: Long = 0xFF7A3CE0L
    @JvmField val error: Long = 0xFFC62828L
}

/** Packed ARGB for lowered code: button fill and its text, body text, secondary text. */
object ThemeTokens {
    @JvmField val PRIMARY: Long = 0xFF7A3CE0L
    @JvmField val ON_PRIMARY: Long = 0xFFFFFFFFL
    @JvmField val TEXT: Long = 0xFF1C1A22L
    @JvmField val SECONDARY: Long = 0xFF5E5A6BL
}
