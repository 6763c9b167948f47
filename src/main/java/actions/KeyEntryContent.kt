/*
 * The key step's form card (SetupContent, kind 3): the key field, the key check's message and
 * the Save key button: the readable setup steps' KeyEntryForm. Saving hands the typed key to the
 * view model, which checks and stores it, and empties the field once done.
 */
package actions

import androidx.compose.runtime.MutableState
import app.setup.KeyEntryForm
import app.setup.KeyTest
import app.setup.SetupViewModel

/**
 * [keyInput] holds the typed key, [keySaved] whether a key is stored (as the readable steps
 * receive it; this card does not read it) and [keyTest] the running check and its message.
 */
class KeyEntryContent(val assistant: SetupViewModel, val keyInput: r0.v0_2, val keySaved: r0.k2, val keyTest: r0.k2, val kind: Int) : ud.f_2 {

    @Suppress("UNCHECKED_CAST")
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        KeyEntryForm(assistant, keyInput as MutableState<String>, keyTest.value as KeyTest)
        return Unit
    }
}
