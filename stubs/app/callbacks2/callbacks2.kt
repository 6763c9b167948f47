/*
 * Stand-in for Compose foundation's snapping ApproachAnimation and its AnimationResult (a
 * renderer, see androidx/compose/animation/core/core.kt) under the names
 * app.callbacks2.DelegatingCallbacks implements and returns.
 */
package app.callbacks2

import animation.AnimationState
import gestures.ScrollHandle
import steps.StepCallback

interface ApproachAnimation {
    suspend fun approach(tracker: ScrollHandle, initialPanX: Float, initialPanY: Float, containerSize: StepCallback): ApproachResult
}

/** What the approach left over, and the state it ended in. */
class ApproachResult(@JvmField val remainingOffset: Float, @JvmField val state: AnimationState)
