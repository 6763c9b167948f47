/*
 * Composes the side menu on its own, with Home as the current section and a profile name, and
 * checks every shown text in order: the header lines, each section but the profile, then the
 * profile card's texts.
 */
package app.setup

import androidx.compose.runtime.Composition
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class SideMenuTest {
    @Test
    fun sideMenuListsEverySectionButProfileThenTheProfileCard() {
        val composition = Composition(RuntimeEnvironment.getApplication())
        composition.setContent {
            AssistantSelector(SetupSection.HOME, "Garbetec", false, null, "asha", {})
        }
        assertEquals(
            listOf("Garbetec", "Example Labs", "Home", "Knowledge", "Settings", "Reminders", "Help & Support", "About", "A",
                "asha", "© Example Labs"),
            composition.shownTexts,
        )
        composition.dispose()
    }
}
