/*
 * Stand-in for a bundled library's job state under the name TaskRunnable kind 15 reads (not served
 * under this name): whether the job completed or was cancelled.
 */
package app.dispatch3

class TaskState(@JvmField val completed: Boolean, @JvmField val cancelled: Boolean)

// gRPC's Metadata (request headers) under the name Dispatcher's header-writing kind takes; gRPC
// is not in the build. Plain.
class CallMetadata

// Firestore's public Transaction over its internal one under the shrunk name TaskCallable kind 0
// builds (Firebase is not served): k reads a document in the transaction, from the stand-in
// client (no document exists; offline it fails UNAVAILABLE).
class t1_2(@JvmField val a: s9.f0_2, @JvmField val b: com.google.firebase.firestore.FirebaseFirestore) {
    fun k(document: app.firestore.i_2): com.google.android.gms.tasks.Task<app.firestore.j_2> = document.get()
}

// A merged value holder of the bundled libraries under its shrunk name; kind 13 is Firestore's
// parsed set data (b the fields, c the field mask or null, d the transforms), as TaskCallable
// kind 0 builds it.
class e1_2(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
