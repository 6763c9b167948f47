/*
 * Renders parts of a voice settings screen. State arrives through State and MutableState holders
 * owned by the caller, and reading them during composition recomposes the UI when they change.
 * User actions leave as SetupViewModel calls or through the onSelected callback, and the option list
 * also writes back to hide its sheet.
 */
package app.documents.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.components.SettingPicker
import app.icons.AppIcons
import app.settings2.MicSensitivity
import app.settings2.AssistantSettings as VoiceSettings
import app.setup.KeyTest as ApiKeyState
import app.setup.SetupViewModel
import app.theme.AppColors
import app.theme.AppShapes

/** Save button, plus test and remove buttons once a key is stored. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.ApiKeyActions(
    savedKey: String,
    viewModel: SetupViewModel,
    apiKeyInput: MutableState<String>,
    uiState: MutableState<ApiKeyState>,
    hasApiKey: MutableState<Boolean>,
) {
    // Save is enabled only for a non-blank input whose trimmed text differs from the saved key
    // while nothing is busy. For example, saved key abc and input ' abc ' trims to abc, so Save
    // stays disabled. saveKey receives the untrimmed input.
    Button(
        onClick = { viewModel.saveKey(apiKeyInput.value) {} },
        enabled = !apiKeyInput.value.isBlank() &&
            apiKeyInput.value.trim() != savedKey &&
            !uiState.value.running,
        shape = AppShapes.button,
        colors = ButtonDefaults.buttonColors(
            containerColor = AppColors.buttonContainer,
            contentColor = Color.Black,
        ),
    ) {
        Text(if (uiState.value.running) "Saving…" else "Save")
    }
    // Test and Remove appear only while hasApiKey is true. Test is disabled while busy, but Remove
    // has no enabled check.
    if (hasApiKey.value) {
        OutlinedButton(
            onClick = viewModel::testApiKey,
            enabled = !uiState.value.running,
            shape = AppShapes.button,
        ) {
            Text("Test")
        }
        OutlinedButton(
            onClick = viewModel::removeApiKey,
            shape = AppShapes.button,
        ) {
            Text("Remove")
        }
    }
}

/**
 * Shows a voice picker and a microphone sensitivity picker, both reading their current value from
 * settings on each recomposition.
 */
@Composable
internal fun ColumnScope.VoiceSettingsGroup(
    voices: List<Pair<String, String>>,
    extraVoices: ArrayList<Pair<String, String>>,
    otherVoices: ArrayList<Pair<String, String>>,
    viewModel: SetupViewModel,
    settings: State<VoiceSettings>,
) {
    // Voice options are joined in the order voices, extraVoices, otherVoices with no duplicate
    // removal, and a choice goes straight to setVoice.
    SettingPicker(
        "Voice",
        voices + extraVoices + otherVoices,
        settings.value.voiceId,
        viewModel::setVoice,
    )
    // Options pair each enum entry's name with its label, so the picker reports the name and
    // fromName maps it back to the entry before saving.
    val sensitivities = MicSensitivity.entries.map { it.name to it.label }
    SettingPicker(
        "Microphone sensitivity",
        sensitivities,
        settings.value.micSensitivity.name,
        { value ->
            val sensitivity = MicSensitivity.fromName(value)
            // The save runs inside viewModel.runTask, so the picker callback returns without
            // waiting for it.
            viewModel.runTask { viewModel.saveMicSensitivity(sensitivity) }
        },
        false,
    )
}

/**
 * Bottom sheet list of (code, label) options; a label's trailing " (…)" part
 * is shown as a second, smaller line.
 */
@Composable
internal fun ColumnScope.OptionSheetContent(
    title: String,
    options: ArrayList<Pair<String, String>>,
    selectedCode: String,
    onSelected: (String) -> Unit,
    sheetVisible: MutableState<Boolean>,
) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 12.dp),
        color = AppColors.textPrimary,
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
    )
    // Height is capped at 480dp with vertical scrolling, so long option lists scroll inside the
    // sheet instead of growing it.
    Column(
        modifier = Modifier
            .heightIn(max = 480.dp)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        for ((code, label) in options) {
            // A row is highlighted only when its code equals selectedCode; if none match, no row
            // is marked.
            val selected = code == selectedCode
            // The label splits at the first ' ('. 'English (US)' gives name English and detail US,
            // while a label without ' (' keeps its full text as the name and an empty detail, so
            // no second line is drawn.
            val name = label.substringBefore(" (")
            val detail = if (label.contains(" (")) label.substringAfter(" (").removeSuffix(")") else ""
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(14.dp))
                    .background(if (selected) AppColors.accent.copy(alpha = 0.14f) else Color.Transparent)
                    .clickable {
                        // The choice is reported before the sheet is hidden by clearing
                        // sheetVisible, so every click both selects and closes.
                        onSelected(code)
                        sheetVisible.value = false
                    }
                    .padding(14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(
                        text = name,
                        color = if (selected) AppColors.accent else AppColors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                    if (detail.length > 0) {
                        Text(
                            text = detail,
                            color = AppColors.textSecondary,
                            fontSize = 13.sp,
                        )
                    }
                }
                if (selected) {
                    Icon(
                        AppIcons.check,
                        contentDescription = "Selected",
                        modifier = Modifier.size(22.dp),
                        tint = AppColors.accent,
                    )
                }
            }
        }
    }
}
