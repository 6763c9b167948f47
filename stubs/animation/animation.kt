/*
 * Stand-ins for Compose animation-core (a renderer, see androidx/compose/animation/core/core.kt)
 * under the names Dispatcher's fling and spring kinds and app.callbacks2.DelegatingCallbacks' decay
 * fling use. Nothing is animated, so these are the shapes only: a spring curve holds its numbers and
 * a state only holds its start.
 */
package animation

/** FloatDecayAnimationSpec, as Dispatcher's fling kind answers it. */
interface DecaySpec {
    fun getValueAt(initialValue: Float, initialVelocity: Float, playTimeNanos: Long): Float
    fun getDurationNanos(initialVelocity: Float): Long
    fun getVelocity(initialVelocity: Float, playTimeNanos: Long): Float
    fun getPosition(initialValue: Float, initialVelocity: Float): Float
    fun getStartVelocity(): Float
}

/** FloatAnimationSpec. */
interface FloatSpec

/** Animations: the float spec of one vector dimension. */
interface SpecProvider {
    fun get(index: Int): FloatSpec
}

/** VectorizedAnimationSpec. */
interface VectorSpec {
    fun isEnabled(): Boolean
    fun sampleAt(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun computeDuration(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): Long
    fun updateEndVelocity(initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
    fun updateValueVector(playTimeNanos: Long, initialValue: ValueVector, targetValue: ValueVector, initialVelocity: ValueVector): ValueVector
}

/** AnimationVector: a fixed number of float components. */
class ValueVector(private vararg val components: Float) {
    fun size(): Int = components.size
    fun get(index: Int): Float = components[index]
}

/** FloatSpringSpec: damping ratio, stiffness and visibility threshold. */
class SpringCurve(@JvmField val stiffness: Float, @JvmField val dampingRatio: Float, @JvmField val visibilityThreshold: Float) : FloatSpec

/** The spec tables loaded before a spring spec is built. */
object SpecTables {
    @JvmField val lookup: Any? = null
}

/** AnimationState<Float, AnimationVector1D>: where an animation starts and how fast. */
class AnimationState(@JvmField val value: Float, @JvmField val velocity: Float)

/** AnimationState(initialValue, initialVelocity) */
fun createAnimationState(initialValue: Float, initialVelocity: Float): AnimationState =
    AnimationState(initialValue, initialVelocity)
