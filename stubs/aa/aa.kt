/*
 * Stand-in for aa.k_2, WorkManager's per-request network callback (2.10) under its shrunk name: it
 * hands each change of the real ConnectivityManager callback to the state listener as the real
 * androidx.work 2.9.1 constraint state.
 */
package aa

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.ConstraintsState

class k_2(private val onState: Function1<Any?, Any?>) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        onState.invoke(ConstraintsState.ConstraintsMet)
    }

    override fun onLost(network: Network) {
        onState.invoke(ConstraintsState.ConstraintsNotMet(7))
    }
}
