/*
 * The two screens SetupStepsContent animates between, as SetupContent draws them: the detail
 * screen (an open page or picture, or the pages list when there is none) and one step of the
 * setup flow. Each hands its values to SetupContent in the order its constructor takes them.
 */
package app.setup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.documents.ui.LibraryViewModel
import app.input.InputController
import app.ui.PanelState
import kotlinx.coroutines.CoroutineScope

/** What the detail area shows: an open page or picture, or null for the pages list. */
typealias DetailScreen = PagesDestination?

@Composable
internal fun DetailScreenContent(
    target: DetailScreen,
    library: LibraryViewModel,
    input: InputController,
    state: MutableState<*>,
    enabled: Boolean,
    scope: CoroutineScope,
    panel: PanelState,
    pageState: MutableState<*>,
    callbacks: SetupViewModel,
) {
    SetupContent(library, input, state as r0.v0_2, enabled, scope, panel, pageState as r0.v0_2, callbacks)
        .l(null, target, currentComposer, 0)
}

@Composable
internal fun SetupStepPage(
    step: Int,
    enabled: Boolean,
    steps: MutableIntState,
    callbacks: SetupViewModel,
    pageState: MutableState<*>,
    stepOwner: MutableState<*>,
    colors: State<*>,
    theme: State<*>,
    listState: MutableState<*>,
) {
    // SetupContent keeps the step in a lowered int state: this one reads and writes [steps].
    val status = object : r0.b1_2(steps.intValue) {
        override fun getValue(): Any? = steps.intValue
        override fun setValue(value: Any?) { steps.intValue = value as Int }
    }
    SetupContent(enabled, status, callbacks, pageState as r0.v0_2, stepOwner as r0.v0_2, colors as r0.k2, theme as r0.k2, listState as r0.v0_2)
        .l(null, step, currentComposer, 0)
}
