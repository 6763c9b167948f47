/*
 * Colours and shapes of the home and setup screens (Compose Color values for readable code,
 * Colors.BACKGROUND as packed ARGB for the lowered scaffold). Same light palette as app.theme:
 * purple accent for live states, orange for warnings, so the two never read alike.
 */
package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

val Accent = app.theme.AppColors.Primary
val ButtonContainer = app.theme.AppColors.Primary
val ButtonShape: Shape = RoundedCornerShape(14.dp)
val TextPrimary = app.theme.TextPrimary
val TextSecondary = app.theme.TextSecondary
val Warning = Color(0xFFD9650F)

object AppColors {
    val MutedText = app.theme.AppColors.TextMuted
}

object Colors {
    @JvmField val BACKGROUND: Long = theme.Palette.background
}

/** The scaffold's theme handle; the setup scaffold carries it through to its pages. */
open class AppTheme

class AppThemeImpl : AppTheme()
