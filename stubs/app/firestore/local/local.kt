/*
 * Stand-in for Firestore's LocalStore, its persistence, target data and view references under the
 * names DispatchTask's opcode 26 and default branch use (Firestore is not served).
 */
package app.firestore.local

import android.util.SparseArray
import app.auth.User
import app.collections.SortedKeySet
import app.firestore.model.DocKey

class DocReference(@JvmField val key: DocKey, @JvmField val targetId: Int) : Comparable<DocReference> {
    override fun compareTo(other: DocReference): Int {
        val byKey = key.compareTo(other.key)
        return if (byKey != 0) byKey else targetId.compareTo(other.targetId)
    }
}

class TargetChangeItem(
    @JvmField val targetId: Int,
    @JvmField val current: Boolean,
    @JvmField val addedKeys: SortedKeySet,
    @JvmField val removedKeys: SortedKeySet,
)

class TargetData(
    @JvmField val target: Any?,
    @JvmField val targetId: Int,
    @JvmField val sequenceNumber: Long,
    @JvmField val purpose: Any?,
    @JvmField val snapshotVersion: Any?,
    @JvmField val lastLimboFreeSnapshotVersion: Any?,
    @JvmField val resumeToken: Any?,
    @JvmField val expectedCount: Int?,
)

interface ReferenceDelegate {
    fun removeReference(key: DocKey)
}

interface Persistence {
    fun runTransaction(action: String, operation: Runnable)
    fun referenceDelegate(): ReferenceDelegate
}

interface MutationQueue {
    fun allBatches(): List<Any?>
}

interface LocalDocuments {
    fun getDocuments(keys: SortedKeySet): Any?
}

interface TargetCache {
    fun update(data: TargetData)
}

class ViewReferences {
    @JvmField var byKey: Any? = SortedKeySet(java.util.TreeSet())
    @JvmField var byTarget: Any? = SortedKeySet(java.util.TreeSet())
}

abstract class LocalStore(
    @JvmField val persistence: Persistence,
    @JvmField val localDocuments: LocalDocuments,
    @JvmField val targetCache: TargetCache,
) {
    @JvmField var mutationQueue: MutationQueue = object : MutationQueue { override fun allBatches(): List<Any?> = emptyList() }
    @JvmField val targetDataById = SparseArray<Any?>()
    @JvmField val localViewReferences = ViewReferences()
    abstract fun switchUser(user: User)

    companion object {
        // This stub persists whenever the resume token differs or any change is given, even an
        // empty one; Firestore persists when the old token is empty, the version is old enough, or
        // the change touches a document.
        @JvmStatic
        fun shouldPersist(old: TargetData, updated: TargetData, change: Any?): Boolean =
            old.resumeToken != updated.resumeToken || change != null
    }
}

class LocalStoreStartTask(@JvmField val store: LocalStore, @JvmField val step: Int) : Runnable {
    override fun run() {}
}
