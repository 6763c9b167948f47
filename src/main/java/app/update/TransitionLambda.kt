/*
 * The calculation DriftBackground's derived state runs (kind 5): the current value of the drift
 * animation it was given.
 */
package app.update

class TransitionLambda(private val animation: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = (animation as androidx.compose.runtime.State<*>).value
}
