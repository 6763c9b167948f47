/*
 * Stand-in for androidx.collection's precondition helper under its shrunk name (k.a_2), as
 * DispatchRunnable kind 23 calls it: c throws IllegalArgumentException with the message.
 */
package k

object a_2 {
    @JvmStatic fun c(message: String): Nothing = throw IllegalArgumentException(message)
}
