/*
 * Stand-in for Compose animation core (androidx.compose.animation.core), a renderer: see
 * androidx/compose/runtime/runtime.kt. Nothing animates: animated values hold their target (an
 * infinite transition holds its initial value), Animatable jumps to its target.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

interface AnimationSpec<T>
interface FiniteAnimationSpec<T> : AnimationSpec<T>
class TweenSpec<T>(val durationMillis: Int, val delay: Int, val easing: Easing) : FiniteAnimationSpec<T>
class SpringSpec<T>(val dampingRatio: Float, val stiffness: Float) : FiniteAnimationSpec<T>
class InfiniteRepeatableSpec<T>(val animation: AnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T>
enum class RepeatMode { Restart, Reverse }
fun interface Easing { fun transform(fraction: Float): Float }
val LinearEasing = Easing { it }
/**
 * Compose defines this easing as a cubic curve; here it returns its fraction unchanged, as
 * LinearEasing does.
 */
val FastOutSlowInEasing = Easing { it }
val LinearOutSlowInEasing = Easing { it }

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)
fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): SpringSpec<T> = SpringSpec(dampingRatio, stiffness)
fun <T> infiniteRepeatable(animation: AnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

interface AnimationVector
class AnimationVector1D(var value: Float) : AnimationVector

class Animatable<T, V : AnimationVector>(initialValue: T) {
    var value: T = initialValue
        private set
    var targetValue: T = initialValue
        private set
    val isRunning: Boolean get() = false
    /**
     * block runs once and null is returned, where Compose calls block every frame and returns an
     * AnimationResult.
     */
    suspend fun animateTo(targetValue: T, animationSpec: AnimationSpec<T>? = null, initialVelocity: T? = null, block: (Animatable<T, V>.() -> Unit)? = null): Any? {
        this.targetValue = targetValue; value = targetValue; block?.invoke(this); return null
    }
    suspend fun snapTo(targetValue: T) { this.targetValue = targetValue; value = targetValue }
    suspend fun stop() {}
}
fun Animatable(initialValue: Float, visibilityThreshold: Float = 0.01f): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

class InfiniteTransition internal constructor(val label: String)
@Composable fun rememberInfiniteTransition(label: String = "InfiniteTransition") = InfiniteTransition(label)
@Composable
fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>, label: String = "FloatAnimation"): State<Float> =
    mutableStateOf(initialValue)

/**
 * finishedListener is never called, unlike Compose, which calls it when the animation ends.
 */
@Composable
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>? = null, visibilityThreshold: Float = 0.01f,
                        label: String = "FloatAnimation", finishedListener: ((Float) -> Unit)? = null): State<Float> = mutableStateOf(targetValue)
@Composable
fun animateDpAsState(targetValue: Dp, animationSpec: AnimationSpec<Dp>? = null, label: String = "DpAnimation",
                     finishedListener: ((Dp) -> Unit)? = null): State<Dp> = mutableStateOf(targetValue)
@Composable
fun animateIntAsState(targetValue: Int, animationSpec: AnimationSpec<Int>? = null, label: String = "IntAnimation",
                      finishedListener: ((Int) -> Unit)? = null): State<Int> = mutableStateOf(targetValue)
