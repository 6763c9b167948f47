/* Stand-in for Compose's internal error helper (Compose is the renderer here): throws. */
package diagnostics

object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
