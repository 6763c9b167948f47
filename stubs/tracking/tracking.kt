/*
 * Stand-in for Compose's pointer VelocityTracker (one tracker per axis) under the name
 * Dispatcher's kind 6 builds; Compose has one plain stand-in here.
 */
package tracking

class PointerVelocityTracker {
    @JvmField var xTracker: Any? = null
    @JvmField var yTracker: Any? = null
}
