/*
 * Holds the locals that runMigrations keeps across suspension points: the iterator, a shared ref,
 * the collected items and the step reached in state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.callbacks

import app.flow.CoroutineUtils
import java.util.ArrayList
import java.util.Iterator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Suspension state of CoroutineUtils.runMigrations.
class IteratorContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var iterator: Iterator<Any?>? = null
    var ref: Ref.ObjectRef<Any?>? = null
    var items: ArrayList<Any?>? = null
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit is set on state before this object is passed back into runMigrations as its
        // continuation.
        state = state or Int.MIN_VALUE
        return CoroutineUtils.runMigrations(null, null, this)
    }
}
