/*
 * Stand-in for Compose runtime snapshots under shrunk names (f1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. s_2 is SnapshotStateList: a plain list (nothing
 * recomposes when it changes).
 */
package f1

open class s_2<T> : java.util.ArrayList<T>()

/** A frame callback (withFrameNanos' onFrame) under a shrunk merged name; nothing is drawn, so it does nothing. */
class b_2(kind: Int, captured: Any?) : (Any?) -> Any? {
    override fun invoke(frameTimeNanos: Any?): Any? = Unit
}

/**
 * SnapshotStateObserver: g is its lock, i the scope map being recorded (b its current scope, d its
 * token, c the current scope's reads, f the reads of every scope); b records one read.
 */
class w_2 {
    @JvmField val g: Any = Any()
    @JvmField var i: ScopeMap? = null

    class ScopeMap {
        @JvmField var b: Any? = null
        @JvmField var d: Int = 0
        @JvmField var c: j.c0_2? = null
        @JvmField val f: Reads = Reads()

        fun b(value: Any?, token: Int, scope: Any, reads: j.c0_2) {
            reads[value] = token
        }
    }

    class Reads {
        private val map = java.util.HashMap<Any?, Any?>()
        fun m(key: Any?, value: Any?) { map[key] = value }
    }
}
