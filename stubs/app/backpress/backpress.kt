/*
 * Stand-in for app.backpress.k_2, the shrunk name of the Hilt-generated base activity
 * (Hilt_MainActivity's superclass chain down to androidx.activity.ComponentActivity, served): its
 * shrunk members hand on to ComponentActivity. Hilt is not used; the app's objects are built in
 * plain code (main.*). Also a bundled library's activity callback dispatcher and pending-runnable
 * holder under the names TaskRunnable kinds 4 and 5 use (not served under these names). The rest
 * of app.backpress is the app's own code in src/main/java.
 */
package app.backpress

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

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
    /** addOnContextAvailableListener */
    fun r(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    /** getDefaultViewModelProviderFactory, as subclasses override it. */
    open fun i(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = i()

    /** getDefaultViewModelCreationExtras */
    fun j(): CreationExtras = defaultViewModelCreationExtras
}

/** androidx.activity's BackEventCompat as app.backpress builds it: the navigation event it wraps. */
class BackEventData(@JvmField val event: v4.b_2)
