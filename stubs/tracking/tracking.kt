/*
 * The collector of Room's table versions under the name app.callbacks2.DelegatingCallbacks
 * collects with: kotlinx.coroutines' FlowCollector (served); and a stand-in for Compose's pointer
 * VelocityTracker (one tracker per axis) under the name Dispatcher's kind 6 builds (Compose has one
 * plain stand-in here).
 */
package tracking

import kotlinx.coroutines.flow.FlowCollector

interface VersionsCollector : FlowCollector<IntArray>

class PointerVelocityTracker {
    @JvmField var xTracker: Any? = null
    @JvmField var yTracker: Any? = null
}
