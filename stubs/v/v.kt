/*
 * Stand-in for Compose foundation's precondition helper under a shrunk name (v.a_2), a renderer:
 * a(message) raises IllegalArgumentException with the message.
 */
package v

object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
