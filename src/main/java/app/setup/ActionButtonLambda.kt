/*
 * Returns composable content bound to a Compose State. Help rows and a bug report card run
 * stateAction with a numeric code when clicked. Button labels read the state's current value on
 * each recomposition. The receiver is typed Any, so the content has no layout scope to rely on.
 */
package app.setup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.coroutine.stateAction
import app.ui2.NavRow
import wb.TextSecondary
import app.update2.Failed
import app.update2.Ready
import app.update2.UpdateState

/**
 * Content bound to [state]: [which] 0 to 2 are list and card content, 3 the update button
 * label and any other value the label of the key save button.
 */
fun actionButtonContent(state: State<*>, which: Int): @Composable Any.() -> Unit = {
    when (which) {
        0 -> {
            NavRow(
                title = "How to get a free Gemini key",
                showDivider = false,
                onClick = remember { stateAction(state, 7) },
            )
        }
        1 -> {
            Text(
                "Something not working? Fill in a short form and it reaches our team. We reply to your email.",
                color = TextSecondary,
                fontSize = 14.sp,
                lineHeight = 21.sp,
            )
            Spacer(Modifier.height(14.dp))
            // Keyed on state, so passing a different state object rebuilds the action.
            PageButton("Report a bug", onClick = remember(state) { stateAction(state, 6) })
        }
        2 -> {
            NavRow(
                title = "How to get a free key",
                showDivider = false,
                onClick = remember { stateAction(state, 14) },
            )
        }
        3 -> {
            // The cast needs an UpdateState. Ready shows Install, Failed shows Try again, and
            // every other state shows Download.
            val value = state.value as UpdateState
            Text(if (value is Ready) "Install" else if (value is Failed) "Try again" else "Download")
        }
        else -> {
            // Reads running from the KeyTest that saveKey sets, so the label shows Checking... for
            // as long as a check runs.
            Text(if ((state.value as KeyTest).running) "Checking..." else "Save")
        }
    }
}
