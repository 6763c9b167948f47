/*
 * Stand-ins for gRPC's precondition helpers (Guava's checkNotNull form) under the name
 * BoundedExecutor calls (not served under this name): hand on to java.util.Objects. And
 * Firestore's Assert under the name Dispatcher's user-data parser uses; Firebase is not served.
 */
package checks

object Guards {
    @JvmStatic fun <T> notNull(value: T?, name: String): T = java.util.Objects.requireNonNull(value, name)!!
    @JvmStatic fun <T> notNullFormat(value: T?, arg: Any?, format: String): T =
        java.util.Objects.requireNonNull(value) { String.format(format, arg) }!!
}

object Assertions {
    @JvmStatic fun hardAssert(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }

    @JvmStatic fun fail(format: String, vararg args: Any?): AssertionError =
        throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
}

/** Guava-style argument precondition under the name MultiHolder uses. */
object Checks {
    @JvmStatic
    fun checkArgument(ok: Boolean) {
        require(ok)
    }
}
