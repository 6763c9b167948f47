/*
 * Stand-in for Firestore's Assert under the name app.core2.CryptoParamsBuilder uses (Firestore is
 * not served): hardAssert fails with the message when the condition is false.
 */
package assertions

object MathUtils {
    @JvmStatic
    fun hardAssert(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }
}
