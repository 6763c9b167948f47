/*
 * The app's light theme as the lowered screens read it: colours are packed ARGB longs (the form
 * lowered code hands to Text, Icon and Surface), shapes are Compose shapes. Dark text on a pale
 * lavender background, one purple accent; errors are red so they stand apart from the accent.
 */
package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.motion.w_2

object Palette {
    @JvmField val background: Long = 0xFFF7F5FBL
    @JvmField val onSurface: Long = 0xFF1C1A22L
    @JvmField val subtle: Long = 0xFF5E5A6BL
    @JvmField val hint: Long = 0xFF6F6A7DL
    @JvmField val accent: Long = 0xFF7A3CE0L
}

object AppColors {
    @JvmField val textBody: Long = 0xFF2A2732L
    @JvmField val textMuted: Long = Palette.hint
    @JvmField val mutedText: Long = Palette.hint
    @JvmField val divider: Long = 0xFFE4E0ECL
    @JvmField val accent: Long = Palette.accent
    @JvmField val error: Long = 0xFFC62828L
    @JvmField val destructive: Long = error
}

object AppShapes {
    @JvmField val small: Shape = RoundedCornerShape(8.dp)
}

object AppTheme {
    /** The Material colour scheme MainActivity hands the root: the palette above in Material's slots. */
    @JvmField val colorScheme: w_2 = w_2(
        androidx.compose.material3.lightColorScheme(
            primary = androidx.compose.ui.graphics.Color(Palette.accent),
            background = androidx.compose.ui.graphics.Color(Palette.background),
            surface = androidx.compose.ui.graphics.Color(0xFFFFFFFFL),
            onBackground = androidx.compose.ui.graphics.Color(Palette.onSurface),
            onSurface = androidx.compose.ui.graphics.Color(Palette.onSurface),
            error = androidx.compose.ui.graphics.Color(AppColors.error),
        )
    )
}
