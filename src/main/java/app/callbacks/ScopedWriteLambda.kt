/*
 * Performs a versioned write into a scope as a resumable coroutine. It increments the owner's
 * version counter, saves the new version in key and runs WriteValueLambda in the scope's context.
 * When the scope was empty beforehand, it then publishes a WriteEvent with the value, its hash and
 * that version. _my_result holds the resume point, and _my_label holds key while the increment is
 * suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.callbacks

import app.pipeline.PipelineSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class ScopedWriteLambda(
    @JvmField val key: Ref.IntRef,
    @JvmField val this_: WriteOwner,
    @JvmField val scope: ScopedState,
    @JvmField val value: Any?,
    @JvmField val wasEmpty: Boolean,
    completion: Continuation<*>?
) : SuspendLambda(1, completion as Continuation<Any?>?), Function1<Any?, Any?> {
    @JvmField var _my_label: Ref.IntRef? = null
    @JvmField var _my_result: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> =
        ScopedWriteLambda(key, this_, scope, value, wasEmpty, completion) as Continuation<Unit>

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Continuation<*>) as ScopedWriteLambda).invokeSuspend(Result.success(Unit))

    // Label 1 resumes after the version increment, label 2 after the write.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (_my_result) {
            0, 1 -> {
                val target: Ref.IntRef
                val next: Any?
                if (_my_result == 0) {
                    result.getOrThrow()
                    // The label is set before increment is called, so a resumption carrying the
                    // new version lands in the else branch.
                    val counter = this_.versionCounter()
                    _my_label = key
                    _my_result = 1
                    next = counter.increment(this)
                    if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    target = key
                } else {
                    target = _my_label!!
                    next = result.getOrThrow()
                }
                // The increment's result becomes the version kept in key and later recorded in the
                // WriteEvent.
                target.element = (next as Number).toInt()
                _my_label = null
                _my_result = 2
                // Checked after the increment, so a closed scope still uses up a version but gets
                // no write.
                if (scope.closed.get()) throw IllegalStateException("This scope has already been closed.")
                if (PipelineSupport.runIn(scope.context, WriteValueLambda(scope, value, null), this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            2 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null value is recorded with hash 0.
        if (wasEmpty) this_.latestState.update(WriteEvent(value, value?.hashCode() ?: 0, key.element))
        return Unit
    }
}
