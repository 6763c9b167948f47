/*
 * Stand-in for a bundled library's one-value holder under the name app.support.ParcelHelpers uses
 * (not served under this name): it carries the value it was made with.
 */
package app.common

class ValueWrapper(@JvmField val value: Any?)

// kotlinx.coroutines' DisposableHandle merged class and KotlinNothingValueException under the
// names app.coroutine.ScopedLambda uses (plain). Handle kind 7 removes an apply observer from the
// snapshot globals.
class Handle(@JvmField val target: Any?, private val kind: Int) {
    fun dispose() {
        if (kind == 7) synchronized(app.snapshot.SnapshotGlobals.lock) {
            app.snapshot.SnapshotGlobals.applyObservers = app.snapshot.SnapshotGlobals.applyObservers - target
        }
    }
}

class NothingValueException(private val kind: Int) : RuntimeException()
