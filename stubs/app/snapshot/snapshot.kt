/*
 * Stand-in for Compose runtime's snapshot globals (the global snapshot, its lock and the apply
 * observers) under the names app.coroutine.ScopedLambda kind 7 uses, a renderer: see androidx/compose/runtime/runtime.kt.
 * Nothing is applied, so advancing the global snapshot does nothing.
 */
package app.snapshot

object SnapshotGlobals {
    @JvmField val global = Any()
    @JvmField val lock = Any()
    @JvmField var applyObservers: List<Any?> = emptyList()
    @JvmStatic fun advance(snapshot: Any?) {}
}
