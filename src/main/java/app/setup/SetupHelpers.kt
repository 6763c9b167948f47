/*
 * Pieces of the setup flow and its key dialogs: the key guide's title, step list and buttons, the
 * update banner's label, the footer's help link label and the setup layout sizes.
 */
package app.setup

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.update2.ReleaseNote

/** Where a free Gemini key is made. */
const val AI_STUDIO_URL = "https://aistudio.google.com/apikey"

object SetupDimens {
    val TopBarHeight = 56.dp
}

/** Padding around the setup panel. */
val SetupContentPadding = PaddingValues(horizontal = 20.dp, vertical = 16.dp)

@Composable
fun ApiKeyHelpTitle() {
    Text("How to get a free Gemini key", color = AppColors.TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
}

/** Numbered steps, each with its screenshot when it has one (at its listed height, else 120dp). */
@Composable
fun KeyStepList(steps: List<Pair<String, Int?>>, imageHeights: Map<Int, Dp>) {
    Column(Modifier.verticalScroll(rememberScrollState())) {
        steps.forEachIndexed { index, (text, image) ->
            Text("${index + 1}. $text", color = AppColors.TextPrimary, fontSize = 14.sp, lineHeight = 20.sp)
            if (image != null) {
                Spacer(Modifier.height(6.dp))
                Image(
                    painterResource(image),
                    null,
                    Modifier.fillMaxWidth().height(imageHeights[image] ?: 120.dp),
                    contentScale = ContentScale.Fit,
                )
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/** Opens Google AI Studio's key page in the browser. */
@Composable
fun OpenAiStudioButton(context: Context) {
    TextButton(onClick = {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AI_STUDIO_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }) {
        Text("Open Google AI Studio", color = AppColors.Primary)
    }
}

@Composable
fun CloseDialogButton(onClose: () -> Unit) {
    TextButton(onClick = onClose) {
        Text("Close", color = AppColors.TextSecondary)
    }
}

/** The update banner's text: the download's percentage while one runs, else the version on offer. */
@Composable
fun StatusBannerLabel(status: ReleaseNote, downloadProgress: Int?) {
    Text(
        if (downloadProgress != null) "Downloading version ${status.versionName}: $downloadProgress%"
        else "Version ${status.versionName} is available",
        color = AppColors.TextPrimary,
        fontSize = 14.sp,
    )
}

/** The setup footer's link to the bug report. */
@Composable
fun SetupFooterButtonLabel() {
    Text("Need help? Report a problem", color = AppColors.TextMuted, fontSize = 14.sp)
}
