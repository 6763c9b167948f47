/*
 * Composes one ComposeEntryRowLambda into a bare Composition and checks the order of the texts it
 * shows: title, summary, value, then what the trailing content draws.
 */
package app.coroutine

import androidx.compose.material3.Text
import androidx.compose.runtime.Composition
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsRowTest {
    @Test
    fun theSettingsRowShowsItsTitleSummaryAndValueBeforeItsTrailingContent() {
        val row = ComposeEntryRowLambda("Voice", "How the assistant sounds", "Puck", true, "Choose a voice",
            { _, _ -> Text("On") }, {}, 6)
        val composition = Composition(RuntimeEnvironment.getApplication())
        composition.setContent { row(currentComposer as r0.e0_2, 0) }
        // The hint "Choose a voice" is absent from shownTexts, so the row does not display it.
        assertEquals(listOf("Voice", "How the assistant sounds", "Puck", "On"), composition.shownTexts)
        composition.dispose()
    }
}
