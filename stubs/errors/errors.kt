/*
 * Stand-in for Compose's precondition failure under the name Dispatcher's node-set and velocity
 * kinds call; Compose has one plain stand-in here. Throws IllegalStateException with the message.
 */
package errors

object Log2 {
    @JvmStatic fun report(message: String) {
        throw IllegalStateException(message)
    }
}
