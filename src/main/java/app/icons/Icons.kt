/*
 * The line icons the screens draw: back, chevron, check, menu, settings and close. Compose is the
 * renderer here (nothing is drawn), so each icon is its named vector.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

val BackIcon = ImageVector("Back")
val ChevronRight = ImageVector("ChevronRight")
val CheckIcon = ImageVector("Check")

object LineIcons {
    val Menu = ImageVector("Menu")
    val Settings = ImageVector("Settings")
}

object AppIcons {
    val check = CheckIcon
}

/** Icons the lowered screens take lazily. */
object Icons {
    @JvmField val close: Lazy<u1.f_2> = lazy { u1.f_2("Close") }
}
