/*
 * Stand-in for Firestore's exception and error codes under the names DispatchTask's opcode 26 uses
 * (Firestore is not served).
 */
package app.firestore

enum class FirestoreErrorCode { OK, CANCELLED, UNKNOWN, UNAVAILABLE }

class FirestoreError(message: String, @JvmField val code: FirestoreErrorCode) : Exception(message)
