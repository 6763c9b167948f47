/*
 * More Compose runtime names under app.runtime (a renderer: see runtime.kt), as
 * app.dispatch2.TaggedAdapter names them: a Boolean state and mutableStateOf, handed on to the one
 * runtime's state.
 */
package app.runtime

typealias ValueState = androidx.compose.runtime.State<Boolean>

object StateFactory {
    @JvmStatic fun create(value: Boolean): androidx.compose.runtime.MutableState<Boolean> =
        androidx.compose.runtime.mutableStateOf(value)
}
