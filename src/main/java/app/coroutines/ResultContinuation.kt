/*
 * Holds the suspended state of ResultRunner.awaitResult between resumptions. Its fields keep the
 * input target, the ref, the last result and the label bits, and invokeSuspend re-enters
 * awaitResult with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutines

import adapters.InputTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation frame for [ResultRunner.awaitResult]. */
class ResultContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var target: InputTarget? = null
    @JvmField var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var labelBits: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the unboxed result, as the resumed function reads it back.
        this.result = result.value
        // Sets the top bit and keeps the low bits. Because awaitResult receives null and 0L as
        // arguments, this frame carries what it needs.
        this.labelBits = labelBits or Int.MIN_VALUE
        return ResultRunner.awaitResult(null, 0L, this)
    }
}
