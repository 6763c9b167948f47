/*
 * Stand-in for Firestore's remote store under the name DocumentSyncTask's transaction branch gives
 * it (Firebase is not served here). Plain: it holds the backend. The sync engine's state (views by
 * query, queries by target, limbo resolutions) and the request configuration are plain stand-ins
 * for the names app.callbacks2.DelegatingCallbacks reads.
 */
package sync

class RemoteLink(val backend: Any?)

/** The sync engine's state. */
interface SyncState {
    val viewsByQuery: Map<TargetQuery, QueryView>
    val queriesByTarget: Map<Int, List<TargetQuery>>
    val resolutionsByTarget: Map<Int, Resolution>
}

/** A query. */
interface TargetQuery

/** A query's view holder. */
interface QueryView {
    val view: SyncedView
}

/** A view: the keys synced for it. */
interface SyncedView {
    val syncedKeys: collection.KeySet
}

/** A limbo resolution: whether its document was received, and its key. */
interface Resolution {
    val received: Boolean
    val key: Any
}

/** A request's configuration. */
interface RequestConfig
