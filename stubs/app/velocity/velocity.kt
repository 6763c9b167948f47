/*
 * Stand-in for Compose UI's velocity tracker (one tracker per axis) under the names
 * app.coroutine.ScopedLambda kind 6 feeds, a renderer: see androidx/compose/runtime/runtime.kt. Nothing flings, so the samples are not kept.
 */
package app.velocity

class AxisTracker {
    fun add(position: Float, time: Long) {}
}

class VelocityTracker {
    @JvmField val xAxis = AxisTracker()
    @JvmField val yAxis = AxisTracker()
}
