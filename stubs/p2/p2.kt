/*
 * Stand-in for Compose UI semantics under shrunk names (p2.*), a renderer: see
 * androidx/compose/ui/semantics/semantics.kt. A semantics block writes keyed entries into its
 * receiver (x_2.b); nothing reads them here.
 */
package p2

/** SemanticsPropertyKey */
class w_2(@JvmField val a: String)
/** SemanticsPropertyReceiver: b sets the entry under key */
interface x_2 : androidx.compose.ui.semantics.SemanticsPropertyReceiver {
    fun b(key: w_2, value: Any?)
}
/** Role */
class f_2(@JvmField val a: Int)
/** AccessibilityAction(label, action) */
class a_2(@JvmField val a: String?, @JvmField val b: Any?)
/** SemanticsProperties: k is Role */
object t_2 { @JvmField val k = w_2("Role"); @JvmField val K = w_2("ToggleableState") }
/** SemanticsActions: v is OnClick */
object l_2 { @JvmField val v = w_2("OnClick") }
/** SemanticsPropertiesKt: a is the delegate table the accessors read, c sets the content description */
object v_2 {
    @JvmField val a = arrayOfNulls<kotlin.reflect.KProperty<*>>(8)
    private val contentDescription = w_2("ContentDescription")
    @JvmStatic fun c(receiver: x_2, text: String) = receiver.b(contentDescription, listOf(text))
}

/** SemanticsModifierKt: a (semantics) hands the modifier back, nothing reads semantics */
object n_2 {
    @JvmStatic fun a(modifier: h1.o_2, mergeDescendants: Boolean, properties: (Any?) -> Any?): h1.o_2 = modifier
}
