/*
 * Stand-in for Compose foundation under shrunk names (q.*), a renderer: see
 * androidx/compose/foundation/foundation.kt. u0_2.a is a default distance (dp) a CompositionLocal
 * hands out; w_2/s_2 are a pointer-input node's logic and event source; z2_2 is the scrolling logic
 * the fling helper beside the speaking-stall watchdog calls: the nested-scroll dispatcher's pre- and
 * post-fling (f.k, f.j) and the fling itself (a). Nothing scrolls, so nothing is consumed.
 */
package q

import e3.q_2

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

class z2_2 {
    class Dispatcher {
        suspend fun k(available: q_2): q_2 = q_2(0L)
        suspend fun j(consumed: q_2, available: q_2): q_2 = q_2(0L)
    }

    @JvmField val f = Dispatcher()

    suspend fun a(available: q_2): q_2 = available
}
