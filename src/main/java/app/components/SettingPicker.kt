/*
 * A setting chosen from a list of (code, label) options: its title over the chosen option's label.
 * As a sheet picker, a tap opens the options in a bottom sheet (OptionSheetContent), which reports
 * the choice and closes; otherwise the options stand in a row of buttons.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.documents.ui.OptionSheetContent
import app.icons.ChevronRight
import app.theme.AppColors
import app.theme.AppShapes

@Composable
fun SettingPicker(
    title: String,
    options: List<Pair<String, String>>,
    selectedCode: String,
    onSelected: (String) -> Unit,
    sheet: Boolean = true,
) {
    Text(title, Modifier.padding(top = 8.dp), color = AppColors.TextSecondary, fontSize = 13.sp)
    if (sheet) {
        val sheetVisible = remember { mutableStateOf(false) }
        // A code that is in no option shows as it is.
        val current = options.firstOrNull { it.first == selectedCode }?.second ?: selectedCode
        Row(
            Modifier.fillMaxWidth().clickable { sheetVisible.value = true }.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(current, Modifier.weight(1f), color = AppColors.TextPrimary, fontSize = 15.sp)
            Icon(ChevronRight, null, Modifier.size(18.dp), tint = AppColors.TextSecondary)
        }
        if (sheetVisible.value) {
            ModalBottomSheet(onDismissRequest = { sheetVisible.value = false }, containerColor = AppColors.Surface) {
                OptionSheetContent(title, ArrayList(options), selectedCode, onSelected, sheetVisible)
            }
        }
    } else {
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            for ((code, label) in options) {
                OutlinedButton(onClick = { onSelected(code) }, Modifier.padding(end = 8.dp), shape = AppShapes.Button) {
                    Text(label, color = if (code == selectedCode) AppColors.Accent else AppColors.TextPrimary)
                }
            }
        }
    }
}
