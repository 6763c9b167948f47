/*
 * Stand-in for Firestore's SyncEngine under the name DispatchTask's opcode 26 uses (Firestore is
 * not served).
 */
package app.firestore.core

import app.auth.User
import app.firestore.local.LocalStore
import app.firestore.remote.RemoteStore

abstract class SyncEngine(@JvmField val localStore: LocalStore, @JvmField val remoteStore: RemoteStore) {
    @JvmField var currentUser: User? = null
    @JvmField val pendingWriteCallbacks: MutableMap<Int, List<Any?>> = HashMap()
    abstract fun emitChanges(documents: Any?, remoteEvent: Any?)
}
