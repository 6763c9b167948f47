/*
 * Lowered composables of the document and picture screens that Java lambdas call by this file's
 * JVM name. IconOptionRow is one option of a list: an icon and its text in a rounded row that takes
 * taps, highlighted in the accent colour while selected (DialogContent kind 1 replays it).
 * ButtonLabel, ContentLambda8 and ContentLambda9 are the new-picture form's composable slots
 * (EditableFieldContent kinds 1 and 2): its Save button's label (app.ui.ButtonLambda id 10) and its
 * two fields' labels, the picture's title and its description. ZERO_INDEX is the document editor's
 * Save button label (DetailTopBarContent), the same label.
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
import app.ui.ButtonLambda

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

/** The Save button's label. */
@JvmField val ButtonLabel = b1.h_2(0, ButtonLambda(10), false)

/** The editor top bar's Save button label (DetailTopBarContent). */
@JvmField val ZERO_INDEX = ButtonLabel

/** The title field's label. */
@JvmField val ContentLambda8 = b1.h_2(0, fieldLabel("Title"), false)

/** The description field's label. */
@JvmField val ContentLambda9 = b1.h_2(0, fieldLabel("Description"), false)

private fun fieldLabel(text: String): (Any?, Any?) -> Any? = { composer, changed ->
    val c = composer as r0.e0_2
    if (c.O((changed as Int) and 1, (changed and 3) != 2)) {
        app.motion.a6_2.b(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, c, 6, 0, 262142)
    } else c.R()
    Unit
}
