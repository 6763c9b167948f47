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
