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

/** the legacy text field state: a() its handle state, c() its coordinates (none: nothing is laid out) */
open class j1_2 {
    @JvmField var handleState: x0_2 = x0_2.None
    @JvmField var coordinates: TextFieldCoordinates? = null
    fun a(): x0_2 = handleState
    fun c(): TextFieldCoordinates? = coordinates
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
