/*
 * Stand-in for Compose foundation's anchored-draggable state under the names ResumableTask kinds 6
 * and 7 use (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): the anchors,
 * the offset, the confirmed value, the inputs a drag restarts on and the restartable run, which
 * runs its block once with the current inputs since nothing changes them under this renderer.
 */
package app.swipe

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs

class SwipeAnchors(private val positions: Map<Any?, Float>) {
    fun closestAnchor(offset: Float): Any? = positions.minByOrNull { abs(it.value - offset) }?.key
    fun valueOf(value: Any?): Float = positions[value] ?: Float.NaN
}

class SwipeState(private val anchors: SwipeAnchors, private val confirm: (Any?) -> Boolean) {
    val currentValue: MutableFloatState = mutableFloatStateOf(Float.NaN)
    val selectedValue: MutableState<Any?> = mutableStateOf(null)
    var settledValue: Any? = null
        private set
    fun voiceSource(): SwipeAnchors = anchors
    fun check(value: Any?): Boolean = confirm(value)
    fun publish(value: Any?) {
        settledValue = value
    }
}

/** The inputs a swipe restarts on: the state itself. */
class SwipeInputs(private val state: SwipeState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state
}

suspend fun runRestartable(inputs: () -> Any?, block: suspend (Any?) -> Any?) {
    block(inputs())
}
