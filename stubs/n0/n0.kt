/*
 * Stand-in for n0.g_2, a merged suspend block of the bundled libraries: kind 22 is WorkManager's
 * network-constraint timeout (2.10): when no network arrives within the controller's wait, the
 * flow is sent ConstraintsNotMet (real androidx.work 2.9.1 state); kind 1 fades a ripple's state
 * layer (b2.z_2) out, and as nothing animates (a renderer) its alpha is set to 0. g_2 moves to
 * src/held/n0/g_2.kt once SetupViewModel compiles; the rest of this file stays.
 * Also Compose material ripple names, a renderer: a_2 is the ripple node (M attached, N0 adds a
 * ripple for a press, N the presses waiting for it, J its state layer, F bounded, I its alpha
 * provider); f_2.a the default tween. Nothing is drawn.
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
        if (kind == 1) {
            ((a as b2.z_2).c as m.c_2).e(0f)
            return Unit
        }
        check(kind == 22) { "no block of kind $kind here" }
        delay((a as w5.d_2).b)
        s5.u_2.e().a(w5.i_2.a, "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback")
        (b as SendChannel<Any?>).trySend(ConstraintsState.ConstraintsNotMet(7))
        return Unit
    }
}

open class a_2 {
    @JvmField var M: Boolean = false
    @JvmField val N = j.g0_2()
    @JvmField var J: b2.z_2? = null
    @JvmField var F: Boolean = false
    @JvmField var I: o0.j0_2 = o0.j0_2 { Unit }

    /** adds a ripple for the press: nothing is drawn */
    open fun N0(interaction: s.o_2) {}
}

object f_2 {
    @JvmField val a = m.n1_2(15, androidx.compose.animation.core.LinearEasing, 2)
}
