/*
 * Stand-in for the precondition helper and Kotlin's no-when-branch error under the names
 * DispatchTask uses (not served under these names); the exception hands on to Kotlin's
 * NoWhenBranchMatchedException.
 */
package app.checks

object Checks {
    @JvmStatic
    fun argument(value: Any?, format: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(String.format(format, value))
    }
}

class UnmatchedBranchException(code: Int) : NoWhenBranchMatchedException("unmatched branch $code")
