/*
 * Stand-in for a bundled library's disposable lifecycle observer under the name DispatchTask's
 * opcode 15 uses (not served under this name): hands on to androidx.lifecycle.
 */
package app.compose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle

class LifecycleObserverImpl : DefaultLifecycleObserver {
    @JvmField var disposed = false
    @JvmField var lifecycle: Lifecycle? = null
}
