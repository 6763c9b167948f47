/*
 * Stand-in for n0.g_2, a merged suspend block of the bundled libraries: kind 22 is WorkManager's
 * network-constraint timeout (2.10): when no network arrives within the controller's wait, the
 * flow is sent ConstraintsNotMet (real androidx.work 2.9.1 state).
 */
package n0

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay

class g_2(private val a: Any?, private val b: Any?, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? {
        check(kind == 22) { "no block of kind $kind here" }
        delay((a as w5.d_2).b)
        s5.u_2.e().a(w5.i_2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback")
        (b as SendChannel<Any?>).trySend(ConstraintsState.ConstraintsNotMet(7))
        return Unit
    }
}
