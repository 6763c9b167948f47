/*
 * Stand-in for FirestoreClient's credential-change task under the name DispatchTask's opcode 26
 * reads (Firestore is not served).
 */
package app.firestore.client

class MetadataTask(@JvmField val syncEngine: Any?)
