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
        /** TextRange.Zero, packed (ViewModelCallback) */
        @JvmField val b: Long = 0L
        /** collapsed: start equals end */
        @JvmStatic fun c(range: Long): Boolean = (range shr 32).toInt() == (range and 0xffffffffL).toInt()
        /** equals(packed, other) */
        @JvmStatic fun a(range: Long, other: Any?): Boolean = other is l0_2 && other.a == range
        /** equals(packed, packed) (SwitchedLambda opcode 0) */
        @JvmStatic fun b(range: Long, other: Long): Boolean = range == other
    }
}
/** TextRangeKt: b packs TextRange(start, end) */
object d0_2 {
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

/** a text draw renderer (a its brush or colour, b the node it is attached to) */
interface b_2
class l_2(@JvmField val a: Any?, @JvmField val b: k0_2?) : b_2, m_2
class k_2(@JvmField val a: Any?, @JvmField val b: k0_2?) : b_2
/** a text node */
open class k0_2
/** a text draw's parameters: a its renderer; a(params, renderer, ...) copies them */
class e_2(@JvmField val a: b_2) {
    /** as AnnotatedString.Range (SwitchedLambda opcodes 2, 24): b its start, c its end */
    @JvmField val b: Int = 0
    @JvmField val c: Int = 0
    companion object {
        @JvmStatic fun a(params: e_2, renderer: b_2, unused: Int, mask: Int): e_2 = e_2(renderer)
    }
}

/** an annotation of an AnnotatedString range (SwitchedLambda opcode 2); l_2 is the link one */
interface m_2 {
    /** a link's styles (SwitchAction kind 13): none set */
    fun a(): LinkStyles? = null
}

/** TextLinkStyles: a base, b focused, c hovered, d pressed */
class LinkStyles(@JvmField val a: e0_2?, @JvmField val b: e0_2?, @JvmField val c: e0_2?, @JvmField val d: e0_2?)

/** AnnotatedString: b its text, c its span styles (s2.e_2 ranges) */
class g_2(@JvmField val b: String) {
    /** its annotations (none on these texts) */
    @JvmField val a: List<Any?> = emptyList()
    @JvmField val c: List<Any?>? = null
}

/** a text with links: b its text (cached once updated), c the updaters run on a builder */
class s2_2(@JvmField var b: g_2?, @JvmField val c: List<Any?>)

/** the builder the updaters of s2_2 run on: b the text built so far */
class q1_2(@JvmField var b: g_2?)

/** SpanStyle, each attribute as SwitchedLambda opcode 24 reads it */
class e0_2(
    @JvmField val a: Foreground, @JvmField val b: Long, @JvmField val c: Weight?, @JvmField val d: Weight?,
    @JvmField val e: Weight?, @JvmField val g: String?, @JvmField val h: Long, @JvmField val i: Shift?,
    @JvmField val j: Transform?, @JvmField val l: Long, @JvmField val m: Weight?, @JvmField val n: Shadow?,
) {
    /** the font family: no span made here sets one */
    @JvmField val f: Any? = null
    /** merge(other): the other style's attributes win; these spans carry their own, so this one stands */
    fun c(other: e0_2?): e0_2 = other ?: this
    /** the text colour: b() its packed colour */
    class Foreground(@JvmField val color: Long) { fun b(): Long = color }
    /** an int-valued attribute (weight, style, synthesis, decoration) */
    class Weight(@JvmField val a: Int)
    class Shift(@JvmField val a: Float)
    class Transform(@JvmField val a: Float, @JvmField val b: Float)
    /** a its colour, b its packed offset, c its blur */
    class Shadow(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Float)
}

/**
 * SaversKt: a(value, saver, scope) saves a value with a saver; the savers (a annotations, b span
 * styles, i shadows, v text units) are markers, so the value is handed back as it is
 */
object c0_2 {
    @JvmField val a: Any = "AnnotationRangeListSaver"
    @JvmField val b: Any = "AnnotationRangeSaver"
    @JvmField val i: Any = "ShadowSaver"
    @JvmField val v: Any = "TextUnitSaver"
    @JvmStatic fun a(value: Any?, saver: Any?, scope: Any?): Any? = value
}

/** TextLayoutResult as SwitchAction kind 14 reads it: a its input (a the text), b its paragraph (d(offset) the line), h(start, end) the path of a range, b(offset) a character's box (a left, b top). Nothing is laid out. */
class j0_2(@JvmField val a: Input, @JvmField val b: Paragraph) {
    class Input(@JvmField val a: Any?)
    class Paragraph { fun d(offset: Int): Int = 0 }
    class Box(@JvmField val a: Float, @JvmField val b: Float)
    fun h(start: Int, end: Int): o1.i_2 = o1.i_2()
    fun b(offset: Int): Box = Box(0f, 0f)
}
