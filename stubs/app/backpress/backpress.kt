/*
 * Stand-in for a bundled library's activity callback dispatcher and pending-runnable holder under
 * the names TaskRunnable kinds 4 and 5 use (not served under these names).
 */
package app.backpress

class PendingRunnableHolder {
    @JvmField var pending: Runnable? = null
}

abstract class ActivityCallbacks {
    abstract fun dispatchPending()

    companion object {
        @JvmStatic fun dispatch(callbacks: ActivityCallbacks) = callbacks.dispatchPending()
    }
}
