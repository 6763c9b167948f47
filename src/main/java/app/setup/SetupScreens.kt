/*
 * The buttons of the setup and form pages: ActionButton is the full-width filled button of a card
 * (a spinner replaces its label while its work runs, and it takes no taps then); PageButton is the
 * outlined button beside a card's text. ProfileAvatar is the letter badge of the profile card.
 * buttonContent is the key guide's Close label as lowered dialog buttons take it (app.ui.ButtonLambda
 * id 6).
 */
@file:JvmName("SetupScreens")
package app.setup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppShapes

@Composable
fun ActionButton(label: String, loading: Boolean = false, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = !loading,
        shape = AppShapes.Button,
        colors = ButtonDefaults.buttonColors(containerColor = AppColors.Primary, contentColor = Color.White),
    ) {
        if (loading) {
            CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(label, fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
fun PageButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    OutlinedButton(onClick = onClick, modifier = modifier, shape = AppShapes.Button) {
        Text(label, color = AppColors.Primary, fontWeight = FontWeight.Medium)
    }
}

/** The profile card's avatar: the name's upper-cased initial on the purple badge, "N" without a name. */
@Composable
fun ProfileAvatar(name: String?, size: Dp) {
    Box(Modifier.size(size).background(AppColors.Primary, CircleShape), contentAlignment = Alignment.Center) {
        val clean = name?.trim().orEmpty()
        Text(
            if (clean.isNotEmpty()) clean[0].uppercase() else "N",
            color = Color.White,
            fontSize = (size.value * 0.42f).sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** The Close label of a dialog's text button, as a composable lambda (BannerContent kind 0). */
@JvmField val buttonContent = b1.h_2(0, app.ui.ButtonLambda(6), false)
