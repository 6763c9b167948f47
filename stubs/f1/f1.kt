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
