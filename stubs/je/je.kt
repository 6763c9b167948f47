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
}

/** the owner of a DataStore file storage (SwitchLambda kind 1) */
open class d_2
