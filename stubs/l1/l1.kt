/*
 * Stand-in for Compose UI draw modifiers under shrunk names (l1.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package l1

/** CacheDrawScope: a its parameters (d() packed size, layoutDirection), b() density; a(block) is onDrawWithContent */
class c_2(@JvmField val a: Params, private val density: Float) {
    fun b(): Float = density
    fun a(block: (Any?) -> Any?): w6.i_2 = w6.i_2(block)

    class Params(private val size: Long) {
        val layoutDirection: androidx.compose.ui.unit.LayoutDirection = androidx.compose.ui.unit.LayoutDirection.Ltr
        fun d(): Long = size
    }
}
