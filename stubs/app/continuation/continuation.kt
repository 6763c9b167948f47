/*
 * Stand-ins for kotlinx.coroutines' CancellableContinuationImpl and its completed state under the
 * names app.dispatch2.TaggedAdapter uses (kotlinx.coroutines is served, these internals are not
 * public): a holder that resumes a Kotlin continuation once, handed on to kotlin.coroutines.
 */
package app.continuation

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation

/** The state once the continuation has been resumed. */
class CompletedState(@JvmField val result: Any?)

class ContinuationHolder(private val continuation: Continuation<Any?>) {
    @Volatile @JvmField var state: Any? = null

    /** A kotlin.Result (as CoroutineUtils.createFailure gives) is resumed as it is, any other value as a success. */
    @Suppress("UNCHECKED_CAST")
    fun resumeWith(result: Any?) {
        if (!STATE.compareAndSet(this, null, CompletedState(result))) return
        continuation.resumeWith(if (result is Result<*>) result else Result.success(result))
    }

    companion object {
        @JvmField val STATE: AtomicReferenceFieldUpdater<ContinuationHolder, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(ContinuationHolder::class.java, Any::class.java, "state")
    }
}
