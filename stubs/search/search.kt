/*
 * Stand-in for Firestore's Transaction under the name TaskRunnable kind 20 builds (Firestore is not
 * served).
 */
package search

class Transaction(@JvmField val datastore: app.firestore.remote.Datastore)

// Firestore's view change of one document and the order a snapshot lists changes in, under the
// names app.sort.ChainedComparator mode 1 uses: removals first, then additions, then modifications
// (metadata-only changes rank with modifications).
enum class ChangeType { REMOVED, ADDED, MODIFIED, METADATA }

class Change(@JvmField val type: ChangeType, @JvmField val item: model.KeyedItem)

object ChangeOrder {
    @JvmStatic fun rank(change: Change): Int = when (change.type) {
        ChangeType.REMOVED -> 0
        ChangeType.ADDED -> 1
        ChangeType.MODIFIED, ChangeType.METADATA -> 2
    }
}

/** Compose's list binary search under the name MultiHolder uses: hands on to java.util.Collections. */
object ListSearch {
    @JvmStatic
    fun binarySearch(list: List<Int>, key: Int): Int = java.util.Collections.binarySearch(list, key)
}

/** Firestore's user-change listener under the name AuthTokenProvider reports to. */
fun interface UserListener {
    fun onChanged(user: app.auth.User)
}

// added for libfs
// A search hit and its relevance, as KeyComparator kind 14 orders hits. Plain.
class Relevance(@JvmField val score: Double) {
    fun compareRelevance(other: Relevance): Int = score.compareTo(other.score)
}

class SearchHit(@JvmField val relevance: Relevance)
