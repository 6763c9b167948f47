/*
 * Stand-in for Compose foundation under shrunk names (q.*), a renderer: see
 * androidx/compose/foundation/foundation.kt. u0_2.a is a default distance (dp) a CompositionLocal
 * hands out.
 */
package q

object u0_2 {
    @JvmField val a: Float = 0f
}

/** a pointer-input node's logic: N0 works out the value a state block starts from (no input here) */
open class w_2 {
    companion object {
        @JvmStatic fun N0(logic: w_2, source: s_2, value: Long): Any? = null
    }
}
/** the event source a state block reads */
open class s_2
