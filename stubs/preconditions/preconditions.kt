/*
 * Stand-in for a bundled library's precondition helper under the name ScrollClamp calls (not served
 * under this name): checkNotNull hands on to java.util.Objects.
 */
package preconditions

object Checks {
    @JvmStatic fun <T> checkNotNull(value: T?): T = java.util.Objects.requireNonNull(value)!!
}
