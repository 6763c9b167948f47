/*
 * Stand-in for Compose foundation's scrolling logic under a shrunk name (q.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. Only what the fling helper beside the speaking-stall
 * watchdog calls: the nested-scroll dispatcher's pre- and post-fling (f.k, f.j) and the fling
 * itself (a). Nothing scrolls, so nothing is consumed.
 */
package q

import e3.q_2

class z2_2 {
    class Dispatcher {
        suspend fun k(available: q_2): q_2 = q_2(0L)
        suspend fun j(consumed: q_2, available: q_2): q_2 = q_2(0L)
    }

    @JvmField val f = Dispatcher()

    suspend fun a(available: q_2): q_2 = available
}
