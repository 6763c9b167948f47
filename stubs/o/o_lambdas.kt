/*
 * Stand-in for Compose foundation's MutatorMutex under the shrunk names SettingsObserverJob mode 2
 * calls (o.k1_2, its Mutator o.i1_2): not drawing code, so it keeps the library's rule. a(mutex,
 * mutator) publishes the mutator, cancelling a running one of the same or lower priority and
 * refusing to displace a higher one. Added beside o.kt (owned by the Compose stand-in).
 */
package o

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** Mutator: a its priority, b its job */
class i1_2(@JvmField val a: MutatePriority, @JvmField val b: Job)

/** MutatorMutex: a the running mutator, b the lock its blocks run under */
class k1_2 {
    @JvmField val a = AtomicReference<i1_2?>(null)
    @JvmField val b = Mutex()

    companion object {
        /** tryMutateOrCancel */
        @JvmStatic fun a(mutex: k1_2, mutator: i1_2) {
            while (true) {
                val previous = mutex.a.get()
                if (previous != null && mutator.a < previous.a) {
                    throw CancellationException("Current mutation had a higher priority")
                }
                if (mutex.a.compareAndSet(previous, mutator)) {
                    previous?.b?.cancel(null)
                    return
                }
            }
        }
    }
}
