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
}

/**
 * LegacyTextFieldState: k() is whether it has focus, n() its value (a, the text, whose b is the
 * string), d its layout result (d() the laid-out text, none here).
 */
class d1_2(@JvmField val value: androidx.compose.ui.text.input.TextFieldValue) {
    @JvmField var d: Layout? = null

    fun k(): Boolean = false
    fun n(): Value = Value(Text(value.text))

    class Value(@JvmField val a: Text)
    class Text(@JvmField val b: String)
    class Layout {
        fun d(): Any? = null
    }
}

/**
 * TextFieldSelectionManager, whose shrunk name is lost (SwitchLambda kind 19 named it ChunkBuffer):
 * d is its text field state, q updates the selection (nothing is selected).
 */
class TextFieldSelectionManager {
    @JvmField var d: Any? = null

    fun q(value: d1_2.Value, position: Any?, isStartOfSelection: Boolean, adjustment: Any?) {}
}
