/*
 * Chooses the activation content from one flag. When activated, it shows a check mark and a
 * Continue button that advances the shared step counter. Otherwise it shows LicenseGate with the
 * current license status and the voice model.
 */
package app.setup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.CheckIcon
import app.license.LicenseStatus
import app.speech.ui.LicenseGate
import app.theme.SuccessColor
import app.theme.TextPrimary

// Shows the activated state with a way forward, or the license gate otherwise.
@Composable
fun ColumnScope.ActivationStatusCard(
  activated: Boolean,
  step: MutableIntState,
  voice: SetupViewModel,
  licenseStatus: State<LicenseStatus>
) {
  if (activated) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(CheckIcon, null, Modifier.size(22.dp), tint = SuccessColor)
      Spacer(Modifier.width(10.dp))
      Text("This phone is activated", color = TextPrimary, fontSize = 15.sp)
    }
    // Continue only adds one to the caller-owned step counter, so step 2 becomes 3.
    ActionButton(label = "Continue", onClick = { step.intValue += 1 })
  } else {
    // Reading licenseStatus.value here recomposes the gate whenever the status changes.
    LicenseGate(licenseStatus.value, voice)
  }
}
