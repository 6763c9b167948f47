/*
 * Stand-in for Firestore's Transaction under the name TaskRunnable kind 20 builds (Firestore is not
 * served).
 */
package search

class Transaction(@JvmField val datastore: app.firestore.remote.Datastore)
