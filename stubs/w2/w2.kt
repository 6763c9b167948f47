/*
 * Stand-in for Compose UI fonts under shrunk names (w2.*), a renderer: see
 * androidx/compose/ui/text/font/font.kt.
 */
package w2

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** FontWeight.Companion */
object j_2 {
    @JvmField val d: FontWeight = FontWeight.Medium
    @JvmField val f: FontWeight = FontWeight.SemiBold
}
/** FontFamily.Companion */
object q_2 { @JvmField val c: FontFamily = FontFamily.Monospace }
