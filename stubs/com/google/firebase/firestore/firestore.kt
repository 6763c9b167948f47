/*
 * Stand-in for Cloud Firestore (com.google.firebase.firestore): Firebase is not served here. The
 * licence database it answers for holds no documents (no code is ever found, no device is ever
 * registered) and refuses every write with PERMISSION_DENIED, so a transaction that writes fails.
 * disableNetwork() makes the server unreachable until enableNetwork(): reads and transactions then
 * fail with UNAVAILABLE, as the real client's do while offline. Only the members the app calls.
 * runTransaction hands the update function a Transaction over a fresh internal one (s9.f0_2) on
 * the client's background thread, as the real client does, and refuses the commit of any write
 * the function queued there. The shrunk members the app's transaction reads (DocumentReference.a,
 * DocumentSnapshot's a, b, c) stand beside the readable ones.
 */
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException

class FirebaseFirestore private constructor() {
    @Volatile
    private var online = true

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    fun <TResult> runTransaction(updateFunction: Transaction.Function<TResult>): Task<TResult> =
        Tasks.call(worker) {
            val transaction = s9.f0_2()
            val result = updateFunction.apply(Transaction(transaction, this))
            if (transaction.c.isNotEmpty()) throw refused()
            result
        }

    fun disableNetwork(): Task<Void> {
        online = false
        return Tasks.forResult(null)
    }

    fun enableNetwork(): Task<Void> {
        online = true
        return Tasks.forResult(null)
    }

    internal fun read(): DocumentSnapshot {
        if (!online) {
            throw FirebaseFirestoreException(
                "Failed to get document because the client is offline.",
                FirebaseFirestoreException.Code.UNAVAILABLE,
            )
        }
        return DocumentSnapshot(this)
    }

    internal fun refused() =
        FirebaseFirestoreException("Missing or insufficient permissions.", FirebaseFirestoreException.Code.PERMISSION_DENIED)

    internal fun <T> call(block: () -> T): Task<T> =
        try {
            read()
            Tasks.forResult(block())
        } catch (e: FirebaseFirestoreException) {
            Tasks.forException(e)
        }

    companion object {
        private val worker = java.util.concurrent.Executors.newSingleThreadExecutor { r ->
            Thread(r, "firestore").apply { isDaemon = true }
        }
        private val instances = HashMap<FirebaseApp, FirebaseFirestore>()

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseFirestore = instances.getOrPut(FirebaseApp.getInstance()) { FirebaseFirestore() }
    }
}

class CollectionReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    fun document(documentPath: String): DocumentReference = DocumentReference(firestore, "$path/$documentPath")
}

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, private val path: String) {
    /** the document's key (its path) */
    @JvmField val a: String = path

    fun get(): Task<DocumentSnapshot> = firestore.call { DocumentSnapshot(firestore) }

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        firestore.call { throw firestore.refused() }
}

/** A document that does not exist: the database holds none. */
class DocumentSnapshot internal constructor(@JvmField val a: FirebaseFirestore) {
    /** the document read, null as none exists */
    @JvmField val c: v9.Document? = null

    fun exists(): Boolean = false

    /** getString */
    fun b(field: String): String? = getString(field)

    fun get(field: String): Any? = null

    fun getString(field: String): String? = null

    fun getTimestamp(field: String): com.google.firebase.Timestamp? = null

    companion object {
        /** castTypedValue: the value as the class asked for, or a failure naming the field */
        @JvmStatic fun <T> a(value: Any?, field: String, cls: Class<T>): T? {
            if (value == null) return null
            if (!cls.isInstance(value)) {
                throw RuntimeException("Field '$field' is not a ${cls.name}")
            }
            return cls.cast(value)
        }
    }
}

class FieldValue private constructor() {
    companion object {
        private val serverTimestamp = FieldValue()

        @JvmStatic
        fun serverTimestamp(): FieldValue = serverTimestamp
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {
    enum class Code { PERMISSION_DENIED, UNAVAILABLE }
}

/** The transaction an update function is handed: the client's internal transaction and the client. */
class Transaction internal constructor(@JvmField val transaction: s9.f0_2, @JvmField val firestore: FirebaseFirestore) {
    fun interface Function<TResult> {
        fun apply(transaction: Transaction): TResult
    }
}
