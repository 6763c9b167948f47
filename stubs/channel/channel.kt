/*
 * Stand-ins for gRPC's managed channel (in-use aggregator, idle mode) under the names
 * Dispatcher's channel kind uses; gRPC is not in the build. Plain.
 */
package channel

interface ChannelCallback {
    fun reset()
}

class InUseAggregator {
    private val inUse = java.util.Collections.newSetFromMap(java.util.IdentityHashMap<Any, Boolean>())

    fun updateInUse(marker: Any, used: Boolean) {
        if (used) inUse.add(marker) else inUse.remove(marker)
    }
}

class ChannelImpl {
    @JvmField val inUseAggregator = InUseAggregator()
    @JvmField val inUseMarker = Any()
    @JvmField var idle = true

    fun exitIdleMode() {
        idle = false
    }
}

// gRPC's ManagedChannel as Firestore's GrpcCallProvider watches its connectivity
// (app.core2.CryptoParamsBuilder): channel gives the current state, onStateChange runs the
// callback once the state leaves the one given.
interface ConnectivitySource {
    fun currentState(): net.ChannelState

    fun notifyWhenStateChanged(source: net.ChannelState, callback: Runnable)
}

class ChannelHandle(@JvmField val channel: ConnectivitySource) {
    fun onStateChange(state: net.ChannelState, callback: Runnable) = channel.notifyWhenStateChanged(state, callback)
}
