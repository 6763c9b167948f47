/*
 * Holds whether an activation is running and an optional message to show.
 */
package app.setup

data class Activation(
    val running: Boolean = false,
    val message: String? = null,
)
