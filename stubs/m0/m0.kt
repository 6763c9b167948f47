/*
 * Stand-in for m0.n0_2, a shrunk merged Compose callback (a renderer: see
 * androidx/compose/runtime/runtime.kt), used as a frame or draw block; nothing is drawn, so it does
 * nothing. Also the text selection names SwitchLambda kinds 2 and 19 use (Compose foundation's text
 * field selection; a renderer: nothing is selected or drawn).
 */
package m0

class n0_2(kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}

/** a selection handle: a() is its position (a packed offset) */
interface o_2 {
    fun a(): Long
}

/** SelectionHandleInfo(handle, position, anchor, visible) */
class l0_2(@JvmField val a: b0.w0_2, @JvmField val b: Long, @JvmField val c: k0_2, @JvmField val d: Boolean)

/** SelectionHandleInfoKey (c) */
object m0_2 {
    @JvmField val c = p2.w_2("SelectionHandleInfo")
}

/** SelectionHandleAnchor */
enum class k0_2 { Left, Middle, Right }

/** SelectionAdjustment: d is the one kind 19 uses */
object a0_2 {
    @JvmField val d: Any = Any()

    // the other boundaries app.core2.ProviderFactory adjusts a selection to
    @JvmField val b: Any = Any()
    @JvmField val c: Any = Any()
}

/**
 * LegacyTextFieldState: k() is whether it has focus, n() its value (a, the text, whose b is the
 * string), d its layout result (d() the laid-out text, none here).
 */
class d1_2(@JvmField val value: androidx.compose.ui.text.input.TextFieldValue) {
    @JvmField var d: Layout? = null
    /** as SwitchedLambda opcode 14 reads a selection manager: r the dragged handle, b the offset mapping */
    @JvmField val r: androidx.compose.runtime.MutableState<Any?> = androidx.compose.runtime.mutableStateOf(null)
    @JvmField val b: OffsetMapping = OffsetMapping()

    fun k(): Boolean = false
    /** deselect(position): nothing is selected here */
    fun g(position: Any?) {}
    fun n(): Value = Value(Text(value.text), s2.d0_2.b(value.selection.start, value.selection.end))
    /** the drag position (none: nothing is dragged) */
    fun i(): Position? = null
    /** the text, none before layout */
    fun m(): Text? = null

    class Value(@JvmField val a: Text, @JvmField val b: Long = 0L)
    class Text(@JvmField val b: String)
    /** a its text (a: the annotated text), d() its layout result */
    class Layout(@JvmField val a: Value = Value(Text(""))) {
        fun d(): LayoutResult? = null
    }
    /** a packed drag position */
    class Position(@JvmField val a: Long)
    /** the identity offset mapping */
    class OffsetMapping {
        fun r(offset: Int): Int = offset
    }
    /** a text layout result: d(position) a packed offset, a the multi-paragraph layout */
    class LayoutResult(@JvmField val a: TextLayout) {
        fun d(position: Long): Long = position
    }
    /** b its paragraphs; d(line) and e(line) a line's left and right */
    class TextLayout(@JvmField val b: Paragraphs) {
        fun d(line: Int): Float = 0f
        fun e(line: Int): Float = 0f
    }
    /** d(offset) the line of an offset; f(line) its top, b(line) its bottom */
    class Paragraphs {
        fun d(offset: Int): Int = 0
        fun f(line: Int): Float = 0f
        fun b(line: Int): Float = 0f
    }
}

/**
 * the when-mapping of b0.w0_2 for SwitchedLambda opcode 14: Cursor (1) and SelectionStart (2) read
 * the selection start, SelectionEnd (3) its end
 */
object f1_2 {
    @JvmField val `$SwitchMap$b0$w0_2`: IntArray = intArrayOf(1, 2, 3)
}

/**
 * the suspend block SwitchedLambda opcode 13 launches: c is a suspend function taking no argument
 * (a Function1 of its continuation), called with the launch's continuation.
 */
class i1_2(private val kind: Int, completion: kotlin.coroutines.Continuation<*>?, private val c: (Any?) -> Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = c(continuation)
}

/**
 * TextFieldSelectionManager, whose shrunk name is lost (SwitchLambda kind 19 named it ChunkBuffer):
 * d is its text field state, q updates the selection (nothing is selected).
 */
class TextFieldSelectionManager {
    @JvmField var d: Any? = null

    fun q(value: d1_2.Value, position: Any?, isStartOfSelection: Boolean, adjustment: Any?) {}
}

/** the selection magnifier's constants: b the offset converter, c the displacement threshold (0.01, 0.01 packed) */
object p0_2 {
    @JvmField val b: Any = "UnspecifiedSafeOffsetVectorConverter"
    @JvmField val c: Long = 0x3c23d70a3c23d70aL
}

/** the magnifier's centre provider: hands back the value it was made with */
class o0_2(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}

// a composition local holder and a default value (audio.ProviderFactory kinds 21 and 22; a renderer)
object q0_2 {
    @JvmField val a: r0.s_2? = null
}

object l_2 {
    @JvmField val a: Any = Any()
}

// SelectionAdjustment (b0_2), Selection (y_2: start and end anchors, whether the
// handles are crossed) and CrossStatus (k_2) as app.core2.ProviderFactory uses them (Compose
// foundation; a renderer: nothing is selected).
interface b0_2 {
    fun a(layout: ac.q_2): y_2
}

class y_2(@JvmField val start: Any?, @JvmField val end: Any?, @JvmField val handlesCrossed: Boolean)

enum class k_2 { CROSSED, NOT_CROSSED, COLLAPSED }
