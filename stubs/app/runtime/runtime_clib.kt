/*
 * More Compose runtime names under app.runtime (a renderer: see runtime.kt), as
 * CoroutineLifecycleObserver names them: OwnerState is the recomposer's frame-clock pause (flag set
 * while paused, the continuation held back until it lifts) and its cancel. Nothing recomposes.
 */
package app.runtime

import kotlinx.coroutines.CancellableContinuation

class OwnerState {
    @JvmField val lock = Any()
    @JvmField var flag: Boolean = false
    @JvmField var pending: CancellableContinuation<Unit>? = null
    @JvmField var disposed: Boolean = false

    /** hands out the held-back continuation and forgets it */
    fun takePending(): CancellableContinuation<Unit>? {
        val held = pending
        pending = null
        return held
    }

    fun dispose() {
        synchronized(lock) { disposed = true }
    }
}
