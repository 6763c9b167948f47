/*
 * Stand-in for Compose foundation text options (androidx.compose.foundation.text), a renderer:
 * see androidx/compose/runtime/runtime.kt. Plain values.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

data class KeyboardOptions(
    val capitalization: KeyboardCapitalization = KeyboardCapitalization.None, val autoCorrectEnabled: Boolean? = null,
    val keyboardType: KeyboardType = KeyboardType.Text, val imeAction: ImeAction = ImeAction.Default,
) { companion object { val Default = KeyboardOptions() } }

class KeyboardActionScope
/**
 * OutlinedTextField here ignores these callbacks; in Compose the keyboard's action key triggers
 * them.
 */
class KeyboardActions(val onDone: (KeyboardActionScope.() -> Unit)? = null, val onGo: (KeyboardActionScope.() -> Unit)? = null,
                      val onSearch: (KeyboardActionScope.() -> Unit)? = null, val onSend: (KeyboardActionScope.() -> Unit)? = null,
                      val onNext: (KeyboardActionScope.() -> Unit)? = null) {
    companion object { val Default = KeyboardActions() }
}
