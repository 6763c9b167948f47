/*
 * Holds the suspended state of StepRunner.awaitStep between resumptions. Its fields keep the
 * holder, the float ref, the last result and the label bits, and invokeSuspend re-enters awaitStep
 * with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation frame for [StepRunner.awaitStep]. */
class StepContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var holder: StepHolder? = null
    @JvmField var ref: Ref.FloatRef? = null
    @JvmField var result: Any? = null
    @JvmField var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the unboxed result, as the resumed function reads it back.
        this.result = result.value
        // Sets the top bit and keeps the low bits. Because awaitStep receives null and 0L as
        // arguments, this frame carries what it needs.
        this.labelBits = labelBits or Int.MIN_VALUE
        return StepRunner.awaitStep(null, 0L, this)
    }
}
