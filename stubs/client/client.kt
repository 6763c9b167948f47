/*
 * Stand-in for Firestore's client core under the name DocumentSyncTask's transaction branch gives
 * it (Firebase is not served here). Plain: it holds the remote link and the work queue.
 */
package client

class ClientCore(val remote: Any?, val queue: Any?)
