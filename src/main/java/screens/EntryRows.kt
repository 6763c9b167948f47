/*
 * The app's settings row (ComposeEntryRowLambda calls it in its lowered form): its title with the
 * summary under it, the current value, then the trailing content; a tap runs onClick while the
 * row is enabled.
 */
package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

object EntryRows {
    @JvmStatic fun entryRow(title: String, summary: String, value: String, enabled: Boolean, @Suppress("UNUSED_PARAMETER") hint: String,
                            trailing: (r0.e0_2, Int) -> Unit, onClick: () -> Unit, composer: r0.e0_2, changed: Int) {
        Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = AppColors.TextPrimary, fontSize = 15.sp)
                Text(summary, color = AppColors.TextSecondary, fontSize = 13.sp)
            }
            Text(value, color = AppColors.TextSecondary, fontSize = 15.sp)
            trailing(composer, 0)
        }
    }
}
