/*
 * Stand-in for DataStore's internal read states (androidx.datastore.core.State and its Data and
 * ReadException, internal to the served library, so not reachable under these names): StepEmitter
 * kind 0 rethrows a Failure and unwraps a Value; DocumentIngestLambda kind 0 compares Values'
 * versions; VoiceSessionCoroutine kind 0 reads the state through DataStoreImpl's readState with its
 * version provider. Only the members they use. Also two coroutine bodies of kotlinx/library code that
 * DocumentIngestLambda launches (kinds 1 and 5), under the names that file gives them; the flow-scope
 * block StepContinuation kind 8 runs (z_2); DataStore's Final and DataStoreImpl as StateEffectHandler
 * kind 0 sees them.
 */
package app.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.completeWith

abstract class StoreState

class Failure(val throwable: Throwable) : StoreState()

class Value(val value: Any?, val version: Int) : StoreState()

/** Runs the block and completes the deferred with its outcome (DocumentIngestLambda kind 1). */
class DeferredCompletionLambda(
    private val deferred: CompletableDeferred<Any?>,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.completeWith(runCatching { (block as suspend CoroutineScope.() -> Any?)(scope) })
    }
}

/**
 * The merged class whose kind 22 DocumentIngestLambda kind 5 launches; only that kind is used, and
 * its body is not in the first commit: it is handed the job taken out of the holder's slot, which
 * it cancels and waits for.
 */
class IndexedLambda(
    private val previous: Any?,
    @Suppress("UNUSED_PARAMETER") holder: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (previous as Job?)?.cancelAndJoin()
    }
}

class ReadErrorState(val version: Int, val throwable: Throwable) : StoreState()

/** DataStoreImpl's version provider */
interface DelayedValue {
    suspend fun invoke(locked: Boolean): Int
}

/** DataStoreImpl: readState */
interface StoreImpl {
    suspend fun readState(requireLock: Boolean, version: DelayedValue): StoreState
}

/**
 * Stand-in for z_2, the shrunk merged name of kotlinx.coroutines.flow's scopedFlow block (served
 * library): kind 13 runs the debounce body (first) into the collector (second) in the flow's scope.
 */
class z_2(
    private val first: Any?,
    private val second: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
    flag: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        (first as he.m_2).run(scope, second as kotlinx.coroutines.flow.FlowCollector<Any?>)
        return Unit
    }
}

/** DataStore's final read state (Final): the store was closed or failed for good. */
class FinalState(val throwable: Throwable) : StoreState()

/**
 * DataStoreImpl (internal to the served library), as StateEffectHandler kind 0 sees it: cache is its
 * in-memory cache, readAndCache rereads the file into it. The app's DataStore is the served one and
 * never hands itself to these decompiled lambdas, so no instance is made here.
 */
abstract class CachedFileStore {
    abstract val cache: Cache

    abstract suspend fun readAndCache(requireLock: Boolean)

    abstract class Cache {
        abstract fun currentState(): StoreState
    }
}
