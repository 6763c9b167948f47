/*
 * Stand-in for Compose material's internal MutatorMutex under the shrunk names SettingsObserverJob
 * mode 3 names (p0.i0_2, its Mutator p0.h0_2): a the running mutator, b the lock. That file
 * keeps the replacement rule itself. Added beside p0.kt (owned by the Compose stand-in).
 */
package p0

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** Mutator: a its priority, b its job */
class h0_2(@JvmField val a: MutatePriority, @JvmField val b: Job)

/** MutatorMutex: a the running mutator, b the lock */
class i0_2 {
    @JvmField val a = AtomicReference<h0_2?>(null)
    @JvmField val b = Mutex()
}
