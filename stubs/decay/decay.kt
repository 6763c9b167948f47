/*
 * Stand-in for Compose foundation's decay approach of a snapping fling (a renderer, see
 * androidx/compose/animation/core/core.kt) under the name app.callbacks2.DelegatingCallbacks
 * calls. Nothing animates: nothing is scrolled and the whole target offset is left over.
 */
package decay

import animation.AnimationState
import animation.DecaySpec
import app.callbacks2.ApproachResult
import gestures.ScrollHandle
import steps.StepCallback

/** ScrollScope.animateDecay(targetOffset, animationState, decayAnimationSpec, onAnimationStep) */
suspend fun runDecayApproach(
    scope: ScrollHandle,
    targetOffset: Float,
    velocity: Float,
    state: AnimationState,
    spec: DecaySpec,
    onAnimationStep: StepCallback
): ApproachResult = ApproachResult(targetOffset, state)
