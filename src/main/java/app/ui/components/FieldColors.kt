/*
 * Colours of the activation code field: the accent outline and label while focused, the card
 * border otherwise, on the white card.
 */
package app.ui.components

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import app.theme.AppColors

@Composable
fun activationFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = AppColors.Accent,
    unfocusedBorderColor = AppColors.Border,
    focusedLabelColor = AppColors.Accent,
    unfocusedLabelColor = AppColors.TextSecondary,
    cursorColor = AppColors.Accent,
    focusedContainerColor = AppColors.Card,
    unfocusedContainerColor = AppColors.Card,
)
