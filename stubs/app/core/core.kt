/*
 * Stand-ins under the names app.dispatch2.TaggedAdapter uses (not served under these names): Compose
 * text's emoji status pieces, a state fixed at one value and the init callback that sets a state
 * once emoji loading ends (a renderer: nothing is drawn), and Crashlytics' HTTP request's header
 * setter (Firebase is not served).
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** ImmutableBool: a state that never changes. */
class ConstantState(private val held: Boolean) : State<Boolean> {
    override fun getValue(): Boolean = held
}

/** The emoji init callback: success sets the state to true, failure leaves it as it is. */
class LoadStateCallback(@JvmField val state: MutableState<Boolean>, @JvmField val owner: Any?) {
    fun onInitialized() { state.value = true }
    fun onFailed(throwable: Throwable?) {}
}

/** HttpGetRequest's headers. */
class TaggedHolder {
    @JvmField val headers = HashMap<String, String>()
    fun putParam(name: String, value: String): TaggedHolder { headers[name] = value; return this }
}
