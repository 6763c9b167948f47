/*
 * Stand-in for Compose animation under shrunk names (m.*), a renderer: see
 * androidx/compose/animation/core/core.kt. Nothing animates: an infinite transition's value holds
 * its initial value. c_2 also serves as Animatable (d its value, e sets it): nothing animates, so
 * its value is whatever was last set. n1_2 is TweenSpec.
 */
package m

/**
 * an animated value (State); as InfiniteTransition's frame loop (SwitchingLambda case 2) reaches it:
 * c its value state (itself), d its animation, e finished, f waiting for a fresh start, w its start
 * time, x its running flag (x.b)
 */
class e0_2(value: Any?) : androidx.compose.runtime.StateHolder(value) {
    val c: e0_2 get() = this
    @JvmField var d = FrameAnimation(value)
    @JvmField var e = false
    @JvmField var f = true
    @JvmField var w = 0L
    @JvmField val x = k_2()
}
/** an animation towards c: nothing animates, so b(playTime) is the target and g(playTime) finished */
class FrameAnimation(@JvmField val c: Any?) {
    fun b(playTime: Long): Any? = c
    fun g(playTime: Long): Boolean = true
}
/** InfiniteTransition's frame-loop state: a its animations, c the start time, d whether it runs */
class g0_2 {
    /** the flag that asks for the children to be refreshed */
    @JvmField val b = androidx.compose.runtime.StateHolder(false)
    @JvmField val a = s0.b_2()
    @JvmField var c = Long.MIN_VALUE
    @JvmField val d = androidx.compose.runtime.StateHolder(false)
}
/** InfiniteTransition */
class c_2(val label: String) {
    private var value: Any? = 0f

    /** Animatable(initialValue) */
    constructor(initialValue: Any?, label: String) : this(label) { value = initialValue }
    /** Animatable(initialValue, typeConverter, visibilityThreshold) with a defaults mask */
    constructor(initialValue: Any?, converter: Any?, visibilityThreshold: Any?, mask: Int) : this("Animatable") { value = initialValue }
    /** Animatable(initialValue, typeConverter) */
    constructor(initialValue: Any?, typeConverter: d_2.Converter) : this(initialValue, "Animatable")
    /** Animatable's internal state as a State: its value is the Animatable's value */
    val e: androidx.compose.runtime.State<Any?> = androidx.compose.runtime.State { value }

    /** Animatable.value: nothing animates, so it holds 0 or the value last set */
    fun d(): Any? = value
    /** sets Animatable's value at once */
    fun e(value: Any?) { this.value = value }
    /** Animatable's internal AnimationState (SwitchingLambda case 1) */
    @JvmField val c = k_2()

    companion object {
        /** Animatable.clampToBounds: no bounds are set, so the value comes back as it is */
        @JvmStatic fun a(animatable: c_2, value: Any?): Any? = value
        /** Animatable.animateTo$default: nothing animates, so it ends at once. */
        @JvmStatic fun c(animatable: c_2, targetValue: Float, spec: Any?, initialVelocity: Any?,
                         completion: kotlin.coroutines.Continuation<Any?>, mask: Int): Any? = Unit
    }
}

/** AnimationState: a is its value; b the value as a state (SwitchingLambda case 1). */
class k_2(@JvmField var a: Float = 0f) {
    @JvmField val b = androidx.compose.runtime.StateHolder(a)
}
/** AnimationSpec */
interface j_2
/** TweenSpec(durationMillis, delay, easing), built through its defaults constructor */
class n1_2(@JvmField val durationMillis: Int, @JvmField val easing: Any?, mask: Int) : j_2
/** a frame loop's state (a Transition): j its child transitions, i its animations */
class j1_2 {
    @JvmField val j: MutableList<Any?> = ArrayList()
    @JvmField val i: MutableList<Any?> = ArrayList()
}
/** the frame callback of a frame loop: nothing advances */
class h1_2(@JvmField val state: j1_2, @JvmField val durationScale: Float) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
/** Easing */
object x_2 { @JvmField val b: androidx.compose.animation.core.Easing = androidx.compose.animation.core.LinearEasing }

/** InfiniteTransitionKt / AnimationSpecKt */
object d_2 {
    /** Float's TwoWayConverter: a to the vector, b back */
    @JvmField val j = Converter({ it }, { it })
    /** Dp's TwoWayConverter */
    @JvmField val l = Converter({ it }, { it })

    class Converter(@JvmField val a: (Any?) -> Any?, @JvmField val b: (Any?) -> Any?)

    /** Animatable(initialValue) */
    @JvmStatic fun a(initialValue: Float) = c_2(initialValue, "Animatable")
    /** updateState(scope, state): the state takes the scope's value */
    @JvmStatic fun t(scope: i_2, state: k_2) { state.b.setValue(scope.e.value) }
    /** the context's motion duration scale */
    @JvmStatic fun o(context: kotlin.coroutines.CoroutineContext): Float = 1f
    /** spring(dampingRatio, stiffness, visibilityThreshold): nothing animates, so no spec is kept. */
    @JvmStatic fun r(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): Any? = null
    /** AnimationState.animateTo: nothing animates, so the state takes the target at once. */
    @JvmStatic fun h(state: k_2, targetValue: Float, spec: Any?, sequentialAnimation: Boolean, block: Any?,
                     completion: kotlin.coroutines.Continuation<Any?>): Any? {
        state.a = targetValue
        return Unit
    }
    /** rememberInfiniteTransition(label) */
    @JvmStatic fun q(label: String, composer: Any?, changed: Int) = c_2(label)
    /** animateFloat(initial, target, spec, label) */
    @JvmStatic fun g(transition: Any?, initialValue: Float, targetValue: Float, spec: Any?, label: String, composer: Any?, changed: Int, default: Int) =
        e0_2(initialValue)
    /** infiniteRepeatable(animation, repeatMode) */
    @JvmStatic fun p(animation: Any?, mask: Int): Any? = animation
    /** tween(durationMillis, delayMillis, easing) */
    @JvmStatic fun s(durationMillis: Int, mask: Int, easing: Any?): Any =
        androidx.compose.animation.core.tween<Any?>(durationMillis, 0, easing as? androidx.compose.animation.core.Easing ?: androidx.compose.animation.core.LinearEasing)
}

/** an animation's target state (e) and vector (f); a() cancels the animation (AnimationScope) */
class i_2(@JvmField val e: androidx.compose.runtime.State<Any?>, @JvmField val f: Any?) {
    @JvmField var running = true
    fun a() { running = false }
}

/** FiniteAnimationSpec */
interface y_2 : j_2
/** SpringSpec with its defaults */
class r0_2 : y_2

/** an animation state ActionLambda's kind 3 constructor takes */
open class g1_2

/** a transition's animation of one value (Transition.TransitionAnimationState) */
open class d1_2

/** the result of a transition's launched animation: disposing it does nothing (nothing runs) */
class i1_2 : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {}
}

// Easing under its shrunk name, as app.core2.ProviderFactory implements it
// (LinearEasing: c gives the fraction back).
interface w_2 {
    fun c(fraction: Float): Float
}
