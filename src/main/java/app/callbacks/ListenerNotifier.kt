/*
 * Builds a ChunkResult from the repository's freshly loaded value after every pending listener
 * gets one shared ListenerState holding the lock, the completion flag and a reference to that
 * value. The value is read back from that reference only after all listeners ran and the flag was
 * set under the lock.
 */
package app.callbacks

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads the current value, runs every pending listener once with a shared
 * [ListenerState], clears the pending list and returns the value together
 * with its hash code and the count reported by the repository's hash holder.
 */
class ListenerNotifier(
    val repository: StoreEngine,
    val scope: ChunkFactory,
    val listenerHolder: MultiHolder,
) : suspend () -> ChunkResult {

    override suspend fun invoke(): ChunkResult {
        // A new lock, flag and reference are made on each call, so nothing carries over between
        // invocations.
        val updateLock = Mutex()
        val completed = Ref.BooleanRef()
        val current = Ref.ObjectRef<Any?>()
        current.element = repository.load(true, scope).value

        val state = ListenerState(updateLock, completed, current, repository)
        // The pending init tasks are MultiHolder kind 0's task list.
        @Suppress("UNCHECKED_CAST")
        val list = listenerHolder.quaternary as List<suspend (ListenerState) -> Unit>?
        if (list != null) {
            val it = list.iterator()
            while (it.hasNext()) {
                val listener = it.next()
                listener(state)
            }
        }
        listenerHolder.quaternary = null

        // Listeners holding the state see the work as finished from here on.
        updateLock.withLock {
            completed.element = true
        }
        val value = current.element
        // A null value gets hash 0.
        val hash = value?.hashCode() ?: 0
        val hashHolder = repository.hashHolder()
        val intValue = hashHolder.count()
        return ChunkResult(value, hash, intValue)
    }
}
