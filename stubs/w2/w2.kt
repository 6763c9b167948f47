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
    /** the weight as the font-weight saver reads it (ReducerFunction kind 25) */
    @JvmField val a: Int = 400
}
/** FontFamily.Companion */
object q_2 { @JvmField val c: FontFamily = FontFamily.Monospace }

/** FontFamily.Resolver: b(family, weight, style, synthesis) resolves a typeface (a state holding it) */
interface e_2 {
    fun b(fontFamily: Any?, fontWeight: Any?, fontStyle: Int, fontSynthesis: Int): Any
}

/** TypefaceResult.Immutable: a the typeface */
class s_2(@JvmField val a: Any?)
