/*
 * The key step's form card (SetupContent, kind 3): the key field, the key check's message and
 * the Save key button, as the readable setup steps draw them. Saving hands the typed key to the
 * view model, which checks and stores it, and empties the field once done.
 */
package actions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ErrorColor
import app.setup.KeyTest
import app.setup.SetupButton
import app.setup.SetupViewModel

/**
 * [keyInput] holds the typed key, [keySaved] whether a key is stored (as the readable steps
 * receive it; this card does not read it) and [keyTest] the running check and its message.
 */
class KeyEntryContent(val assistant: SetupViewModel, val keyInput: r0.v0_2, val keySaved: r0.k2, val keyTest: r0.k2, val kind: Int) : ud.f_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val input = keyInput.value as String
        val test = keyTest.value as KeyTest
        OutlinedTextField(
            value = input,
            onValueChange = { keyInput.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Gemini API key") },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
        )
        test.message?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, color = ErrorColor, fontSize = 13.sp)
        }
        Spacer(Modifier.height(12.dp))
        SetupButton("Save key", enabled = input.isNotBlank(), loading = test.running) {
            assistant.saveKey(keyInput.value as String) { keyInput.value = "" }
        }
        return Unit
    }
}
