/*
 * Stand-in for DataStore's internal read states (androidx.datastore.core.State and its Data and
 * ReadException, internal to the served library, so not reachable under these names): StepEmitter
 * kind 0 rethrows a Failure and unwraps a Value; VoiceSessionCoroutine kind 0 reads the state
 * through DataStoreImpl's readState with its version provider. Only the members they use.
 */
package app.callbacks

abstract class StoreState

class Failure(val throwable: Throwable) : StoreState()

class Value(val value: Any?) : StoreState()

class ReadErrorState(val version: Int, val throwable: Throwable) : StoreState()

/** DataStoreImpl's version provider */
interface DelayedValue {
    suspend fun invoke(locked: Boolean): Int
}

/** DataStoreImpl: readState */
interface StoreImpl {
    suspend fun readState(requireLock: Boolean, version: DelayedValue): StoreState
}
