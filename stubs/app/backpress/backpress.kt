/*
 * Stand-in for a bundled library's activity callback dispatcher and pending-runnable holder under
 * the names TaskRunnable kinds 4 and 5 use (not served under these names).
 *
 * Stand-in for app.backpress.k_2, the shrunk name of androidx.activity.ComponentActivity (served);
 * r and i are its members under shrunk names, handed on to the real class. The rest of
 * app.backpress is the library's decompiled back-press code in src/main/java.
 */
package app.backpress

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider

class PendingRunnableHolder {
    @JvmField var pending: Runnable? = null
}

abstract class ActivityCallbacks {
    abstract fun dispatchPending()

    companion object {
        @JvmStatic fun dispatch(callbacks: ActivityCallbacks) = callbacks.dispatchPending()
    }
}

open class k_2 : ComponentActivity() {
    /** addOnContextAvailableListener. */
    fun r(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    /** getDefaultViewModelProviderFactory: a subclass overriding i() gives the activity's factory. */
    open fun i(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = i()
}
