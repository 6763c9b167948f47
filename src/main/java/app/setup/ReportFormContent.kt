/*
 * Renders the three-field bug report form and its send button. Each field writes to its own state
 * and clears errorState, so the message from the last attempt disappears as soon as the user
 * edits. The button passes every state to submit, which validates the input, sets sendingState
 * while the request runs, and sets sentState or errorState when it ends. The button's loading look
 * follows sendingState.
 */
package app.setup

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.license.LicenseProfile
import app.theme.ErrorColor
import app.ui2.showTextFieldCore
import kotlinx.coroutines.CoroutineScope

// The bug report form; editing any field clears the last validation error.
@Composable
fun ColumnScope.ReportFormContent(
  titleState: MutableState<String>,
  detailsState: MutableState<String>,
  emailAddress: String,
  emailState: MutableState<String>,
  licenseState: State<LicenseProfile?>,
  context: Context,
  coroutineScope: CoroutineScope,
  sentState: MutableState<Boolean>,
  errorState: MutableState<String?>,
  sendingState: MutableState<Boolean>
) {
  // Single line with sentence capitalization; submit rejects titles shorter than 5 characters
  // after trimming.
  showTextFieldCore(
    value = titleState.value,
    onValueChange = { nextValue ->
      titleState.value = nextValue
      errorState.value = null
    },
    label = "What went wrong?",
    singleLine = true,
    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
  )
  Spacer(Modifier.height(12.dp))
  // Shown at least five lines tall. submit wants 10 characters after trimming, so "crash now" (9)
  // is rejected.
  showTextFieldCore(
    value = detailsState.value,
    onValueChange = { nextValue ->
      detailsState.value = nextValue
      errorState.value = null
    },
    label = "Details",
    placeholder = "What you did, what you expected and what happened",
    singleLine = false,
    minLines = 5,
    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
  )
  Spacer(Modifier.height(12.dp))
  // Autocorrect is off and the email keyboard is requested, because submit matches the trimmed
  // emailAddress against BugReport.emailRegex.
  showTextFieldCore(
    value = emailAddress,
    onValueChange = { nextValue ->
      emailState.value = nextValue
      errorState.value = null
    },
    label = "Your email",
    singleLine = true,
    keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, keyboardType = KeyboardType.Email)
  )
  // The error line shows only while errorState is non-null. A failed send puts the exception
  // message here; when that message is null, nothing shows.
  val errorText = errorState.value
  if (errorText != null) {
    Spacer(Modifier.height(10.dp))
    Text(errorText, color = ErrorColor, fontSize = 13.sp, lineHeight = 18.sp)
  }
  Spacer(Modifier.height(16.dp))
  ActionButton(
    label = "Send report",
    loading = sendingState.value,
    onClick = {
      submit(
        emailAddress,
        coroutineScope,
        titleState,
        detailsState,
        licenseState,
        context,
        errorState,
        sendingState,
        sentState
      )
    }
  )
}
