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

// Compose animation's content transitions (androidx.compose.animation, a renderer) under the names
// ValueDecoder's transition kinds use. The transition parts are held, not run.

/** AnimatedContentTransitionScope: the states a content change goes from and to. */
interface ContentTransitionScope<S> {
    val initialState: S
    val targetState: S
}

/** Fade: the alpha it starts or ends at and its spec. */
class Fade(@JvmField val alpha: Float, @JvmField val animationSpec: Any?)

/** Slide: the offset function and its spec. */
class Slide(@JvmField val slideOffset: Any?, @JvmField val animationSpec: Any?)

/** slideInHorizontally's offset lambda around the caller's [target]; [kind] is its branch. */
class HorizontalOffset(@JvmField val kind: Int, @JvmField val target: Any?)

/**
 * TransitionData: the parts of an enter or exit transition; [defaults] marks the arguments the
 * caller left at their defaults (null here).
 */
class TransitionData(
    @JvmField val fade: Fade?,
    @JvmField val slide: Slide?,
    @JvmField val changeSize: Any?,
    @JvmField val scale: Any?,
    @JvmField val effects: Any?,
    defaults: Int,
)

/** A part set in [other] replaces the same part of [base]. */
private fun merge(base: TransitionData, other: TransitionData) = TransitionData(
    other.fade ?: base.fade, other.slide ?: base.slide, other.changeSize ?: base.changeSize,
    other.scale ?: base.scale, other.effects ?: base.effects, 0,
)

class EnterTransition(@JvmField val data: TransitionData) {
    operator fun plus(enter: EnterTransition): EnterTransition = EnterTransition(merge(data, enter.data))
}

class ExitTransition(@JvmField val data: TransitionData) {
    operator fun plus(exit: ExitTransition): ExitTransition = ExitTransition(merge(data, exit.data))
}

class ContentTransform(@JvmField val targetContentEnter: EnterTransition, @JvmField val initialContentExit: ExitTransition)

object Fades {
    /** fadeIn(animationSpec) from alpha 0, the default [defaults] marks. */
    @JvmStatic fun fadeIn(animationSpec: Any?, defaults: Int): EnterTransition =
        EnterTransition(TransitionData(Fade(0f, animationSpec), null, null, null, null, 0))

    /** fadeOut(animationSpec) to alpha 0, the default [defaults] marks. */
    @JvmStatic fun fadeOut(animationSpec: Any?, defaults: Int): ExitTransition =
        ExitTransition(TransitionData(Fade(0f, animationSpec), null, null, null, null, 0))
}
