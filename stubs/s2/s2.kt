/*
 * Stand-in for Compose UI text under shrunk names (s2.*), a renderer: see
 * androidx/compose/ui/text/text.kt. m0_2 is TextStyle; e_2, b_2, k_2, l_2 and k0_2 a text draw's
 * parameters, renderers and node (nothing is drawn).
 */
package s2

class m0_2(val style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle())

/** TextRange, boxed: a packs start (high 32 bits) and end (low 32 bits) */
class l0_2(@JvmField val a: Long) {
    companion object {
        /** collapsed: start equals end */
        @JvmStatic fun c(range: Long): Boolean = (range shr 32).toInt() == (range and 0xffffffffL).toInt()
        /** equals(packed, other) */
        @JvmStatic fun a(range: Long, other: Any?): Boolean = other is l0_2 && other.a == range
    }
}
/** TextRangeKt: b packs TextRange(start, end) */
object d0_2 {
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** a text draw renderer (a its brush or colour, b the node it is attached to) */
interface b_2
class l_2(@JvmField val a: Any?, @JvmField val b: k0_2?) : b_2
class k_2(@JvmField val a: Any?, @JvmField val b: k0_2?) : b_2
/** a text node */
open class k0_2
/** a text draw's parameters: a its renderer; a(params, renderer, ...) copies them */
class e_2(@JvmField val a: b_2) {
    companion object {
        @JvmStatic fun a(params: e_2, renderer: b_2, unused: Int, mask: Int): e_2 = e_2(renderer)
    }
}
