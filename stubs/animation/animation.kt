/*
 * Stand-in for Compose animation (a renderer, see androidx/compose/animation/core/core.kt) under
 * the names app.callbacks2.DelegatingCallbacks uses for a decay fling. Nothing animates: a state
 * only holds its start.
 */
package animation

/** DecayAnimationSpec<Float> */
interface DecaySpec

/** AnimationState<Float, AnimationVector1D>: where an animation starts and how fast. */
class AnimationState(@JvmField val value: Float, @JvmField val velocity: Float)

/** AnimationState(initialValue, initialVelocity) */
fun createAnimationState(initialValue: Float, initialVelocity: Float): AnimationState =
    AnimationState(initialValue, initialVelocity)
