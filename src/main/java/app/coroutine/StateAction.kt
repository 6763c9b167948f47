/*
 * Click actions of the setup and help screens that open what a Boolean state stands for: kind 6
 * the bug report form, kinds 7 and 14 the guide to getting a free Gemini key. Each sets the
 * state to true, as the screens' other "open" buttons do; whatever reads the state shows it.
 */
package app.coroutine

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Click action of [kind] (6, 7 or 14) on [state], which must be a MutableState<Boolean>. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun stateAction(state: State<*>, kind: Int): () -> Unit = { (state as MutableState<Boolean>).value = true }
