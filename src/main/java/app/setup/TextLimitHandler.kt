/*
 * TextLimitHandler is a (String) -> Unit callback that truncates new text and clears the error
 * state on every call. Mode 1 keeps up to 4000 characters; mode 0 and any other value keep 120.
 */
package app.setup

import androidx.compose.runtime.MutableState

class TextLimitHandler(
    val textState: MutableState<String>,
    val errorState: MutableState<String?>,
    val mode: Int,
) : (String) -> Unit {
    override fun invoke(next: String) {
        when (mode) {
            0 -> {
                textState.value = next.take(120)
                errorState.value = null
            }
            1 -> {
                textState.value = next.take(4000)
                errorState.value = null
            }
            else -> {
                textState.value = next.take(120)
                errorState.value = null
            }
        }
    }
}
