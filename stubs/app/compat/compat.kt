/*
 * Stand-in for the enum-ordinal comparison helper under the name DispatchTask's opcode 2 calls
 * (Firestore's online-state check; not served under this name).
 */
package app.compat

object Flags {
    @JvmStatic
    fun matches(state: Any?, flag: Int): Boolean = when (state) {
        is Int -> state == flag
        is Enum<*> -> state.ordinal == flag
        else -> false
    }
}
