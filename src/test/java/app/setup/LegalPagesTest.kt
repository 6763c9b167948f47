package app.setup

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(testing.AppTestRunner::class)
@Config(application = android.app.Application::class)
class LegalPagesTest {
    @Test
    fun policyScreenListsTheLegalPagesWhileNoneIsOpen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val composition = Composition(activity)
        composition.setContent {
            CompositionLocalProvider(LocalContext provides activity) { LegalPages.PolicyScreen(h1.l_2.a, currentComposer as r0.e0_2, 0) }
        }
        assertEquals(listOf("Privacy Policy", "Terms & Conditions", "\u00a9 2026 Example Labs. All rights reserved."), composition.shownTexts)
        composition.dispose()
    }
}
