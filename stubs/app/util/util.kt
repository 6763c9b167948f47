/*
 * Stand-in for Firestore's internal assertion helper under the name DispatchTask calls (not served
 * under this name).
 */
package app.util

object Assert {
    @JvmStatic
    fun check(condition: Boolean, format: String, vararg args: Any?) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(format, *args))
    }
}
