/*
 * Lowered composables of the document and picture screens that Java lambdas call by this file's
 * JVM name. IconOptionRow is one option of a list: an icon and its text in a rounded row that takes
 * taps, highlighted in the accent colour while selected (DialogContent kind 1 replays it).
 */
@file:JvmName("DocumentScreensKt")
package app.documents.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** IconOptionRow(text, icon, selected, onClick) as lowered code calls it, with composer and flags. */
@Suppress("UNUSED_PARAMETER")
fun IconOptionRow(text: String, icon: ImageVector, selected: Boolean, onClick: () -> Unit, composer: Any?, changed: Int, default: Int) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(shape)
            .then(if (selected) Modifier.background(AppColors.CardSelected, shape) else Modifier)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(20.dp), tint = if (selected) AppColors.Accent else AppColors.TextSecondary)
        Spacer(Modifier.size(14.dp))
        Text(text, color = if (selected) AppColors.Accent else AppColors.TextPrimary, fontSize = 14.sp,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium)
    }
}
