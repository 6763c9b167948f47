/*
 * Lays out the bug report page: a header row with a back button and title, then either a
 * confirmation card or the form card followed by a note on what is attached. All state is owned by
 * the caller and passed straight through to ReportFormContent, which hands it to submit. After a
 * successful send, submit sets sentState to true, and on the next recomposition this column shows
 * the confirmation instead of the form.
 */
package app.setup

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.BackIcon
import app.license.LicenseProfile
import app.ui2.PageCard
import app.ui2.showHelperText
import app.ui2.showIconButton
import kotlinx.coroutines.CoroutineScope

// Content of the bug report page column: header, then either the form or the confirmation.
@Composable
fun ColumnScope.BugReportScreenContent(
  onBack: () -> Unit,
  sentState: MutableState<Boolean>,
  emailAddress: String,
  titleState: MutableState<String>,
  detailsState: MutableState<String>,
  emailState: MutableState<String>,
  licenseState: State<LicenseProfile?>,
  context: Context,
  coroutineScope: CoroutineScope,
  errorState: MutableState<String?>,
  sendingState: MutableState<Boolean>
) {
  Row(
    modifier = Modifier.padding(top = 20.dp, bottom = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    showIconButton(
      icon = BackIcon,
      contentDescription = "Back",
      onClick = onBack
    )
    Spacer(Modifier.size(12.dp))
    Text(
      text = "Report a bug",
      style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
    )
  }
  // Reading the value here subscribes this composable to sentState, so the switch to the
  // confirmation happens as soon as the send succeeds.
  val sent = sentState.value
  if (sent) {
    PageCard {
      Text(
        text = "Report sent. Thanks! We read every one and will reply to $emailAddress if we need anything more."
      )
      // This button calls the same onBack as the header's back button, so leaving after a send
      // takes the same route as leaving the form.
      ActionButton(label = "Back", onClick = onBack)
    }
  } else {
    // The form gets every state holder unchanged; it writes title, details, email and errors
    // through them, and submit writes sending and sent.
    PageCard {
      ReportFormContent(
        titleState = titleState,
        detailsState = detailsState,
        emailAddress = emailAddress,
        emailState = emailState,
        licenseState = licenseState,
        context = context,
        coroutineScope = coroutineScope,
        sentState = sentState,
        errorState = errorState,
        sendingState = sendingState,
      )
    }
    Spacer(Modifier.height(10.dp))
    // The note on attached data appears only beside the form, because it describes what a send
    // will include.
    showHelperText(
      text = "Sent with it: your name and activation code if the phone is activated, the app version, phone model and Android version.",
      modifier = Modifier.padding(horizontal = 4.dp)
    )
  }
}
