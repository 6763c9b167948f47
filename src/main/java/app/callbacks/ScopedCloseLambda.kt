/*
 * Runs one of two scope-closing coroutine bodies, chosen by variant. Variant 0 waits for
 * WriteOwner.onReadFinished on the captured owner. Variant 1 takes the scope from the first invoke
 * argument, runs ScopeReadLambda in that scope's context and returns its result. invoke always
 * builds a fresh instance with the last argument as completion, and _my_label records whether the
 * single suspension point has been passed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.callbacks

import app.pipeline.PipelineSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

@Suppress("UNCHECKED_CAST")
class ScopedCloseLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    @JvmField var _my_label: Int = 0
    @JvmField val variant: Int
    @JvmField var scope: Any? = null

    /**
     * Variant 1 starts with scope empty, and invoke fills it from its first argument.
     */
    constructor(arity: Int, completion: Continuation<*>?) : super(arity, completion as Continuation<Any?>?) {
        variant = 1
    }

    constructor(owner: WriteOwner, completion: Continuation<*>?) : super(3, completion as Continuation<Any?>?) {
        variant = 0
        scope = owner
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> ScopedCloseLambda(scope as WriteOwner, p3 as Continuation<*>).invokeSuspend(Result.success(Unit))
        else -> {
            val lambda = ScopedCloseLambda(3, p3 as Continuation<*>)
            lambda.scope = p1
            lambda.invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                when (_my_label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = scope as WriteOwner
                        _my_label = 1
                        if (WriteOwner.onReadFinished(owner, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                when (_my_label) {
                    0 -> {
                        result.getOrThrow()
                        val holder = scope as ScopeHolder
                        // Clears the field so the instance no longer holds the scope while the
                        // read is pending.
                        scope = null
                        _my_label = 1
                        // A closed scope fails here, before any work starts in its context.
                        if (holder.closed.get()) throw IllegalStateException("This scope has already been closed.")
                        return PipelineSupport.runIn(holder.context, ScopeReadLambda(holder, null), this)
                    }
                    // Resumed with the read's outcome, which becomes this lambda's result; a
                    // failure is rethrown here.
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
