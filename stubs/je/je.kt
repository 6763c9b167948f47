/*
 * Stand-in for je, the shrunk name of kotlinx.coroutines.internal (served, but these classes are
 * internal to the library, so nothing outside it can reach them): t_2 is the segment type a list node
 * links to, b_2.a the marker a closed list keeps in its next slot.
 */
package je

open class t_2

object b_2 {
    /** The CLOSED marker. */
    @JvmField val a: Any = Any()
    /** callUndeliveredElement(onUndeliveredElement, element, context): hands the element to the callback */
    @JvmStatic fun a(onUndeliveredElement: (Any?) -> Unit, element: Any?, context: kotlin.coroutines.CoroutineContext) {
        onUndeliveredElement(element)
    }
}

/** the owner of a DataStore file storage (SwitchLambda kind 1) */
open class d_2

/** ThreadContextElement: b(context) installs its thread state and hands back the old one */
interface w_2 : kotlin.coroutines.CoroutineContext.Element {
    fun b(context: kotlin.coroutines.CoroutineContext): Any?
}

/** ThreadState: a the context, b the old values, c the elements, d the next slot */
class z_2(@JvmField val a: kotlin.coroutines.CoroutineContext, size: Int) {
    @JvmField val b: Array<Any?> = arrayOfNulls(size)
    @JvmField val c: Array<w_2?> = arrayOfNulls(size)
    @JvmField var d: Int = 0
}
