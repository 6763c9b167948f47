/*
 * Stand-in for Firestore's Assert under its shrunk name (wd.a_2; Firebase is not served): F is
 * hardAssert, failing with the message when the condition does not hold; w is fail.
 */
package wd

object a_2 {
    /** the rows the last statement changed on a connection: Room's KMP connection is not here, so none */
    @JvmStatic fun E(connection: i5.a_2): Int = 0
    /** addSuppressed */
    @JvmStatic fun f(error: Throwable, suppressed: Throwable) { error.addSuppressed(suppressed) }
    @JvmStatic fun F(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }

    // fail, as CursorConsumer reports an index it cannot decode
    @JvmStatic fun w(message: String): AssertionError = throw AssertionError("INTERNAL ASSERTION FAILED: $message")
}
