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

// A search hit and its relevance, as KeyComparator kind 14 orders hits. Plain.
class Relevance(@JvmField val score: Double) {
    fun compareRelevance(other: Relevance): Int = score.compareTo(other.score)
}

class SearchHit(@JvmField val relevance: Relevance)

// Firestore's core Query as search.QueryWrapper wraps it (Firestore is not served): its target,
// its orderings, and whether a document is in its collection and passes its filters.
class Query(
    @JvmField val path: app.model.ResourcePath,
    @JvmField val collectionGroup: String?,
    @JvmField val filters: List<app.firestore.Filter>,
    @JvmField val orderBys: List<app.firestore.OrderBy>,
    @JvmField val limit: Long,
    @JvmField val startAt: app.firestore.Bound?,
    @JvmField val endAt: app.firestore.Bound?,
) {
    fun toTarget(): app.firestore.Target = app.firestore.Target(path, collectionGroup, filters, orderBys, limit, startAt, endAt)

    fun orderBy(): List<app.firestore.OrderBy> = orderBys

    fun matches(document: app.model.Document): Boolean {
        val parent = app.model.ResourcePath.fromString(document.key).segments.dropLast(1)
        val inCollection = if (collectionGroup != null) parent.lastOrNull() == collectionGroup else parent == path.segments
        return inCollection && filters.all { it.matches(document) }
    }
}
