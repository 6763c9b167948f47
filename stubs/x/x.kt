/*
 * Stand-in for Compose foundation's lazy-list state under a shrunk name (x.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. Only what VoiceSessionLambda's scroll helper reads: the
 * state's scrollable (F.b), whose a() runs a scroll block at a priority. Nothing scrolls.
 */
package x

class k0_2 {
    class Scrollable {
        suspend fun a(priority: o.g1_2, block: suspend (Any?) -> Any?): Any? = block(null)
    }

    class Position {
        @JvmField val b = Scrollable()
    }

    @JvmField val F = Position()
}
