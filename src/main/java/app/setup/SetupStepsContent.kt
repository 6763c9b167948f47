/*
 * Builds composable lambdas for the setup screens. One fills the scaffold body and fades between
 * detail screens whenever the screen value changes. The other lays out the step flow: a top bar,
 * the animated current page and a footer. The step number lives in a MutableIntState that the back
 * button, the step indicator and the animated page all read, so changing it recomposes all three
 * together. The footer button only sets the passed Boolean state to true and leaves any response
 * to whatever reads that state.
 */
package app.setup

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.documents.ui.LibraryViewModel
import app.input.InputController
import app.ui.PanelState
import app.ui2.showIconButton
import app.ui.icons.AppIcons
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/** Scaffold content that animates between the detail screens. */
fun setupDetailContent(
    screen: DetailScreen,
    library: LibraryViewModel,
    input: InputController,
    state: MutableState<*>,
    enabled: Boolean,
    scope: CoroutineScope,
    panel: PanelState,
    pageState: MutableState<*>,
    callbacks: SetupViewModel,
): @Composable (PaddingValues) -> Unit = { padding ->
    AnimatedContent(
        targetState = screen,
        modifier = Modifier.padding(padding).fillMaxSize(),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "detail",
    ) { target ->
        DetailScreenContent(target, library, input, state, enabled, scope, panel, pageState, callbacks)
    }
}

/** Page column content of the setup flow: header, current step and footer. */
internal fun setupPageContent(
    state: MutableState<Boolean>,
    steps: MutableIntState,
    enabled: Boolean,
    callbacks: SetupViewModel,
    pageState: MutableState<*>,
    stepOwner: MutableState<*>,
    colors: State<*>,
    theme: State<*>,
    listState: MutableState<*>,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .padding(top = 44.dp)
            .fillMaxWidth()
            .height(SetupDimens.TopBarHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The fixed 40dp box keeps its width even when the button inside is hidden. On step 1 the
        // slot stays empty but still occupies space, so the indicator does not shift between
        // steps.
        Box(modifier = Modifier.size(40.dp)) {
            // No way back from the first step.
            if (steps.intValue > 1) {
                // Each tap lowers the shared step by one, for example from 3 to 2, and
                // AnimatedContent below receives the new target. The guard above stops it at 1.
                // The transition spec is fixed, so going back plays the same
                // slide-in-from-the-right as going forward.
                showIconButton(AppIcons.Back, "Back", onClick = { steps.intValue -= 1 })
            }
        }
        // weight(1f) gives the indicator all the row width left over after the two 40dp side
        // slots.
        StepIndicator(steps.intValue, Modifier.weight(1f))
        // Mirrors the 40dp back-button box on the other side, so the weighted indicator sits
        // centred in the row.
        Spacer(Modifier.size(40.dp))
    }
    AnimatedContent(
        targetState = steps.intValue,
        transitionSpec = { slideInHorizontally { it } togetherWith slideOutHorizontally { -it } },
        label = "setup step",
    ) { step ->
        SetupStepPage(step, enabled, steps, callbacks, pageState, stepOwner, colors, theme, listState)
    }
    TextButton(
        onClick = { state.value = true },
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 16.dp),
    ) {
        // Every tap writes true to state, and repeated taps leave it true. The label's content is
        // supplied by SetupFooterButtonLabel.
        SetupFooterButtonLabel()
    }
    Spacer(Modifier.height(12.dp))
    Text(
        text = "Developed by Sample Labs",
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.MutedText,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
    )
}
