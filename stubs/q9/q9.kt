/*
 * Stand-ins for FirebaseFirestoreException (s_2) and its Code (r_2, numbered as gRPC's codes) under
 * their shrunk names, as app.core2.ProviderFactory and ba.w_2 use them (Firestore is not served).
 */
package q9

enum class r_2 {
    OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, DEADLINE_EXCEEDED, NOT_FOUND, ALREADY_EXISTS, PERMISSION_DENIED,
    RESOURCE_EXHAUSTED, FAILED_PRECONDITION, ABORTED, OUT_OF_RANGE, UNIMPLEMENTED, INTERNAL, UNAVAILABLE, DATA_LOSS,
    UNAUTHENTICATED;

    companion object {
        @JvmStatic fun fromValue(value: Int): r_2 = entries.getOrElse(value) { UNKNOWN }
    }
}

class s_2(message: String?, @JvmField val code: r_2, cause: Throwable?) : Exception(message, cause)
