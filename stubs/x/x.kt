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

/** a node holding a pending request (E; b() cancels it) */
open class c_2 {
    @JvmField var E: Pending? = null
    interface Pending { fun b(): Any? }
}

/** a holder of a waiting continuation (b; J(result) resumes it) */
open class d_2 {
    @JvmField var b: Waiter? = null
    interface Waiter { fun J(result: Any?) }
}

/**
 * LazySaveableStateHolder (its registry, the values restored into it, the holder it wraps): e()
 * saves the holder's values; composition runs once, so what it holds is what was restored.
 */
class l0_2(@JvmField val a: Any?, restored: Map<Any?, Any?>?, @JvmField val b: Any?) {
    private val values: Map<Any?, Any?> = restored ?: emptyMap()
    fun e(): Map<Any?, Any?> = values
    /** the keys it saves under (i registers one), as ActionLambda kind 22 reaches it */
    @JvmField val c = Keys()
    class Keys {
        private val keys = HashSet<Any?>()
        fun i(key: Any?): Boolean = keys.add(key)
    }
}
