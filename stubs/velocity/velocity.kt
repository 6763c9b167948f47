/*
 * Stand-ins for Compose's one-axis VelocityTracker1D and its strategy under the names
 * Dispatcher's kind 6 uses; Compose has one plain stand-in here. Nothing adds samples, so the
 * velocity is 0, as a tracker without samples answers.
 */
package velocity

enum class AxisStrategy { Lsq2, Impulse }

class AxisVelocityTracker {
    fun computeVelocity(maximumVelocity: Float): Float = 0f
}
