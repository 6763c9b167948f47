/*
 * Stand-in for the kotlinx.coroutines await body (served library code) that DocumentIngestLambda
 * kind 1 runs blocking: it waits for the deferred and gives its value.
 */
package app.awaiting

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class AwaitLambda(
    private val deferred: Deferred<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
