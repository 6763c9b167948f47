/*
 * Stand-in for Firestore's Assert under the name Dispatcher's user-data parser uses; Firebase is
 * not served.
 */
package checks

object Assertions {
    @JvmStatic fun hardAssert(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }

    @JvmStatic fun fail(format: String, vararg args: Any?): AssertionError =
        throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
}
