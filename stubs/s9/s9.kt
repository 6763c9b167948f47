/*
 * Stand-in for Firestore's internal Transaction under its shrunk name (s9.f0_2), as TaskCallable
 * kind 0 uses it (Firebase is not served): c the queued mutations, d set once the update callback
 * has been invoked, e the last write error kept, f the keys written; a and b the preconditions of
 * a set and an update. Nothing is committed here: the stand-in client refuses any queued write.
 */
package s9

import com.google.firebase.firestore.FirebaseFirestoreException

class f0_2 {
    @JvmField val c = ArrayList<Any?>()
    @JvmField var d = false
    @JvmField var e: FirebaseFirestoreException? = null
    @JvmField val f = HashSet<String>()

    /** precondition of a set: none, as no document was read at a version */
    fun a(key: String): w9.Precondition = w9.Precondition(null)

    /** precondition of an update: the document must exist */
    fun b(key: String): w9.Precondition = w9.Precondition(true)
}
