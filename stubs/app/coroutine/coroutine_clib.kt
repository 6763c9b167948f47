/*
 * More Compose foundation names under app.coroutine (a renderer: see coroutine.kt), as EditorState and
 * ComposeLambda name them: y1_2.b makes a layout key from the styles and selection (nothing is
 * laid out, so every key is the same); the text field's state (j1_2, its handle state x0_2), measure
 * policy (n0_2) and handles (g1_2). Nothing is laid out or drawn.
 */
package app.coroutine

object y1_2 {
    @JvmStatic fun b(spanStyle: Any?, selection: Any?, paragraphStyle: Any?): Long = 0L
}

/** HandleState of a text field */
enum class x0_2 { None, Selection, Cursor }

/** the text field's layout coordinates as its state hands them out; M() is isAttached */
interface TextFieldCoordinates {
    fun M(): Boolean
}

/**
 * the legacy text field state: a() its handle state (held in k), c() its coordinates (none: nothing is
 * laid out), d() its layout result; as ViewModelCallback reaches it (b0.j1_2): j the text before
 * transformation, t/s its autofill flags (just autofilled, highlight on), q the shown toolbar, f/e
 * the selection and deletion preview ranges, u the field's own value callback, b its recompose
 * scope, r its keyboard action runner
 */
open class j1_2 {
    @JvmField val k = androidx.compose.runtime.StateHolder(x0_2.None)
    @JvmField var coordinates: TextFieldCoordinates? = null
    @JvmField var layoutResult: TextLayoutResultProxy? = null
    @JvmField var j: s2.g_2? = null
    @JvmField val t = androidx.compose.runtime.StateHolder(false)
    @JvmField val s = androidx.compose.runtime.StateHolder(false)
    @JvmField val q = androidx.compose.runtime.StateHolder(false)
    /** the start handle, end handle and cursor shown, as SelectionDragObserver sets them */
    @JvmField val m = androidx.compose.runtime.StateHolder(false)
    @JvmField val n = androidx.compose.runtime.StateHolder(false)
    @JvmField val o = androidx.compose.runtime.StateHolder(false)
    @JvmField var selectionPreviewRange: Long = 0L
    @JvmField var deletionPreviewRange: Long = 0L
    @JvmField var u: (Any?) -> Any? = {}
    @JvmField val b = r0.n1_2()
    @JvmField val r = KeyboardActionRunner()
    /** as SwitchingLambda case 0 reaches it: b() has focus, d its edit processor, v/w its value and
     * IME action callbacks, e the input session now open */
    @JvmField var hasFocus = false
    @JvmField var d = EditProcessor()
    @JvmField var v: (Any?) -> Any? = {}
    @JvmField var w: (Any?) -> Any? = {}
    @JvmField var e: x2.d0_2? = null
    /** its text delegate (a, whose a is the text) and keyboard controller (c), as ComposeLazyLambda reads them */
    @JvmField val a = TextDelegate()
    @JvmField var c: Any? = null
    fun b(): Boolean = hasFocus
    fun a(): x0_2 = k.getValue() as x0_2
    fun c(): TextFieldCoordinates? = coordinates
    fun d(): TextLayoutResultProxy? = layoutResult
    fun f(range: Long) { selectionPreviewRange = range }
    fun e(range: Long) { deletionPreviewRange = range }
}

/** the text field's layout result as its state holds it: c the inner field's coordinates */
class TextLayoutResultProxy {
    @JvmField var c: Any? = null
    /** isPositionOnText and getOffsetForPosition: nothing is laid out, so no text and offset 0 */
    fun c(position: Long): Boolean = false
    fun b(coerceInVisibleBounds: Boolean, position: Long): Int = 0
}

/** runs a text field's keyboard action: u(imeAction); no keyboard actions are set on these fields */
class KeyboardActionRunner {
    fun u(imeAction: Int): Any? = Unit
}

/** the text field's measure policy, holding what it was built from (nothing is measured) */
class n0_2(
    @JvmField val state: j1_2,
    @JvmField val onLayout: (Any?) -> Unit,
    @JvmField val value: Any?,
    @JvmField val offsetMapping: Any?,
    @JvmField val constraints: Any?,
    @JvmField val autoSize: Int,
)

/** selection handles (h) and the cursor handle (i): nothing is drawn */
object g1_2 {
    @JvmStatic fun h(selection: Any?, show: Boolean, composer: Any?, changed: Int) {}
    @JvmStatic fun i(selection: Any?, composer: Any?, changed: Int) {}
}

/** a stop test on a running total (SwitchingLambda's scroll step) */
typealias v1_2 = (Any?) -> Any?

/** the empty result of a text field's input-session effect: disposing it does nothing */
class p0_2 : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {}
}

/** KeyboardActions under the name FormLambda gives it: a plain value. */
open class i1_2(val actions: androidx.compose.foundation.text.KeyboardActions = androidx.compose.foundation.text.KeyboardActions.Default)

/**
 * TextLinkScope as SwitchAction kind 14 reads it: b the text, a the layout result state; c(range,
 * layout) clips a range to the laid-out text (nothing is laid out, so none)
 */
class s2_2(@JvmField val b: Any?, @JvmField val a: androidx.compose.runtime.MutableState<Any?>) {
    class Range(@JvmField val b: Int, @JvmField val c: Int)
    companion object {
        @JvmStatic fun c(range: s2.e_2, layout: s2.j0_2): Range? = null
    }
}

/** the shape of a link's path (r2_2(path)) */
class r2_2(@JvmField val path: o1.i_2)
/** the text drag observer: a starts a drag at a position with an adjustment, e moves it, b ends it, c and d are the down/up, onCancel cancels */
interface t1_2 {
    fun a(position: Long, adjustment: app.update.b0_2)
    fun e(delta: Long)
    fun b()
    fun c()
    fun d()
    fun onCancel()
}
/** Handle, as the selection manager's dragged handle names it */
typealias w0_2 = b0.w0_2

/**
 * TextFieldKeyInput (BoundCallback kind 1): c the field's value, g its offset mapping, a its state
 * (d its layout) and a(commands) the edits applied, d whether the field is editable, f the prepared
 * selection's state (a its remembered x), h the undo manager (e forces the next snapshot), i the
 * dead-key combiner (a the pending accent), j the key mapping, k the value callback. No keyboard
 * is shown, so no key event reaches it.
 */
class z1_2(
    @JvmField val a: FieldState,
    @JvmField val c: x2.x_2,
    @JvmField val d: Boolean,
    @JvmField val f: SelectionState,
    @JvmField val g: Any?,
    @JvmField val h: UndoState?,
    @JvmField val i: DeadKeys,
    @JvmField val j: KeyMapping,
    @JvmField val k: (Any?) -> Any?,
) {
    fun a(commands: List<Any?>) {}
    class FieldState { fun d(): Any? = null }
    class SelectionState { @JvmField var a: Float? = null }
    class UndoState { @JvmField var e: Boolean = false }
    class DeadKeys { @JvmField var a: Int? = null }
    /** a(event) the command bound to a key (a: whether it edits the text); nothing is bound */
    class KeyMapping { fun a(event: android.view.KeyEvent): KeyCommand? = null }
    class KeyCommand(@JvmField val a: Boolean)
}

/** a press handler's block (BoundCallback kind 3) for node, position, detector and handler; nothing is pressed */
class e2_2(node: h0.g_2, position: Long, detector: i0.f_2, handler: h0.f_2, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}
/** the text field's edit processor: b the value it holds */
class EditProcessor {
    @JvmField var b = x2.x_2()
}
/** the text field's text delegate: a the text it lays out */
class TextDelegate {
    @JvmField var a = s2.g_2("")
}
