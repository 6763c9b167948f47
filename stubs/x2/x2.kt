/*
 * Stand-in for Compose UI text input under shrunk names (x2.*), a renderer: see
 * androidx/compose/ui/text/input/input.kt. g0_2 is KeyboardOptions, a plain value.
 */
package x2

open class g0_2(val options: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default)

/** OffsetMapping: o maps an original offset to a transformed one */
interface q_2 { fun o(offset: Int): Int }

/** ImeAction, boxed */
class g_2(@JvmField val a: Int)
