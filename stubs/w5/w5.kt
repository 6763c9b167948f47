/*
 * Stand-in for WorkManager's network-request constraint controller under shrunk names (w5.*), the
 * 2.10 form the bundled code in SuspendTaskRunner kind 11 uses, over the real androidx.work 2.9.1
 * constraint states: a_2.a is ConstraintsMet, b_2 ConstraintsNotMet(reason), c_2 the state, f_2 the
 * real state listener (d hands it a state for a work spec); d_2 is the controller (a: its ConnectivityManager, b: how long to wait for a network);
 * h_2 the shared default-network callback with its lock (b), its listeners and requests (c) and the
 * last capabilities seen (d, e, f); g_2 kind 0 unregisters one listener; i_2.a is the log tag.
 */
package w5

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.impl.constraints.ConstraintsState

object a_2 {
    @JvmField val a: ConstraintsState = ConstraintsState.ConstraintsMet
}

typealias b_2 = ConstraintsState.ConstraintsNotMet

typealias c_2 = ConstraintsState

typealias f_2 = androidx.work.impl.constraints.OnConstraintsStateChangedListener

fun f_2.d(spec: a6.p_2, state: c_2) = onConstraintsStateChanged(spec.spec, state)

class d_2(@JvmField val a: ConnectivityManager, @JvmField val b: Long = 1000L)

object i_2 {
    @JvmField val a: String = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController")
}

object h_2 {
    @JvmField val a: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            val listeners = synchronized(b) {
                d = capabilities
                e = true
                f = network
                c.entries.toList()
            }
            for ((listener, request) in listeners) {
                listener.invoke(if (a(request, capabilities)) a_2.a else b_2(7))
            }
        }

        override fun onLost(network: Network) {
            val listeners = synchronized(b) {
                d = null
                f = null
                c.keys.toList()
            }
            for (listener in listeners) listener.invoke(b_2(7))
        }
    }
    @JvmField val b = Any()
    @JvmField val c: MutableMap<Function1<Any?, Any?>, NetworkRequest> = LinkedHashMap()
    @JvmField var d: NetworkCapabilities? = null
    @JvmField var e: Boolean = false
    @JvmField var f: Network? = null

    /** whether the capabilities satisfy the request */
    @JvmStatic fun a(request: NetworkRequest, capabilities: NetworkCapabilities?): Boolean =
        capabilities != null && request.canBeSatisfiedBy(capabilities)
}

class g_2(private val kind: Int, private val listener: Any?, private val connectivity: ConnectivityManager) : Function0<Any?> {
    override fun invoke(): Any? {
        synchronized(h_2.b) {
            h_2.c.remove(listener)
            if (h_2.c.isEmpty()) {
                s5.u_2.e().a(i_2.a, "NetworkRequestConstraintController unregister shared callback")
                connectivity.unregisterNetworkCallback(h_2.a)
            }
        }
        return Unit
    }
}
