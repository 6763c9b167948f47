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

// Compose runtime names as app.support.ParcelHelpers uses them (a renderer, see
// androidx/compose/runtime/runtime.kt): the one composer, the applier (up moves to the parent
// node), the empty marker, and the runtime's internal-error check.
typealias Composer = androidx.compose.runtime.Composer

interface Applier {
    fun up()
}

object ComposerConstants {
    @JvmField val empty: Any = app.compose.runtime.ComposerEmpties.EMPTY
}

object RuntimeErrors {
    @JvmStatic fun composeRuntimeError(message: String) {
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
    }
}
