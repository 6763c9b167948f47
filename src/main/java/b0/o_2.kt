/*
 * A merged one-argument lambda of the app over a state (a), by kind: 10 and 11 are the new-picture
 * form's field setters (EditableFieldContent), each writing its text field's new text into it.
 */
package b0

class o_2(@JvmField val a: androidx.compose.runtime.MutableState<Any?>, private val kind: Int) : ud.c_2 {
    override fun invoke(p1: Any?): Any? {
        a.value = p1
        return Unit
    }
}
