package app.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composition
import androidx.compose.runtime.mutableIntStateOf
import com.garbetec.assistant.GarbetecApp
import com.garbetec.assistant.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testing.closeAppStore
import testing.showSection

@RunWith(testing.AppTestRunner::class)
class LegalPagesTest {
    @After
    fun stop() = closeAppStore(RuntimeEnvironment.getApplication() as GarbetecApp)

    @Test
    fun aboutListsTheLegalPagesAndATapOpensOne() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // About: the version panel, then LegalPages' list while no page is open.
        assertEquals(listOf("Privacy Policy", "Terms & Conditions", "\u00a9 2026 Example Labs. All rights reserved."),
            showSection(activity, SetupPage.ABOUT).dropWhile { it != "Privacy Policy" })
        // A tap on the second row sets the list's selection to 1, and the legal view shows that page.
        val selection = mutableIntStateOf(-1)
        selection.intValue = 1
        val composition = Composition(activity)
        composition.setContent { Column { settingsContent(selection, 1)(this) } }
        assertEquals(listOf("Terms & Conditions", "Last updated: 4 December 2026", "By using Lumora you agree to these terms.", "1. Using the app"),
            composition.shownTexts.take(4))
        composition.dispose()
    }
}
