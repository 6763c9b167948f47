/*
 * Stand-in for Compose UI text under shrunk names (s2.*), a renderer: see
 * androidx/compose/ui/text/text.kt. m0_2 is TextStyle.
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
