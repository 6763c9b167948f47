/*
 * Stand-in for Compose runtime snapshots under shrunk names (f1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. s_2 is SnapshotStateList: a plain list (nothing
 * recomposes when it changes).
 */
package f1

open class s_2<T> : java.util.ArrayList<T>()
