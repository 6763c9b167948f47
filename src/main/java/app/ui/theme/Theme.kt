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

val Accent = Color(0xFF7A3CE0)
val ButtonContainer = Color(0xFF7A3CE0)
val ButtonShape: Shape = RoundedCornerShape(14.dp)
val TextPrimary = Color(0xFF1C1A22)
val TextSecondary = Color(0xFF5E5A6B)
val Warning = Color(0xFFD9650F)

object AppColors {
    val MutedText = Color(0xFF6F6A7D)
}

object Colors {
    @JvmField val BACKGROUND: Long = 0xFFF7F5FBL
}

/** The scaffold's theme handle; the setup scaffold carries it through to its pages. */
open class AppTheme

class AppThemeImpl : AppTheme()
