/*
 * Stand-in for Firestore's Assert under its shrunk name (wd.a_2; Firebase is not served): F is
 * hardAssert, failing with the message when the condition does not hold.
 */
package wd

object a_2 {
    @JvmStatic fun F(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }
}
