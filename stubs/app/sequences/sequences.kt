/*
 * Stand-in for kotlin.sequences' SequenceBuilderIterator (private in the stdlib) under the name
 * app.support.ParcelHelpers builds: the coroutine completion that holds the next step to resume.
 */
package app.sequences

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class SequenceIterator : Continuation<Unit> {
    @JvmField var nextStep: Continuation<Unit>? = null
    override val context: CoroutineContext get() = EmptyCoroutineContext
    override fun resumeWith(result: Result<Unit>) { result.getOrThrow() }
}
