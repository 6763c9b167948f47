/*
 * Stand-in for DataStore's internal read states (androidx.datastore.core.State and its Data and
 * ReadException, internal to the served library, so not reachable under these names): StepEmitter
 * kind 0 rethrows a Failure and unwraps a Value. Only the members it reads.
 */
package app.callbacks

abstract class StoreState

class Failure(val throwable: Throwable) : StoreState()

class Value(val value: Any?) : StoreState()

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
