/*
 * Stand-in for Firestore's remote store under the name DocumentSyncTask's transaction branch gives
 * it (Firebase is not served here). Plain: it holds the backend.
 */
package sync

class RemoteLink(val backend: Any?)
