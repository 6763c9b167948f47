/*
 * Stand-in for Compose foundation's anchored drag under the names ResumableTask kind 7 uses
 * (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): the drag's inputs and its
 * restartable run, once with the current inputs (see app/swipe/swipe.kt).
 */
package app.drag

import app.swipe.SwipeState

class DragInputs(private val state: SwipeState, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Any? {
    override fun invoke(): Any? = state
}

suspend fun runRestartableDrag(inputs: () -> Any?, block: suspend (Any?) -> Any?) {
    block(inputs())
}
