/*
 * The knowledge pages' screens as PageSwitchContent and SetupContent call them (lowered:
 * composer and flags last). The knowledge pages' bodies are not in the first commit: each shows
 * only its title (an open page its own). The settings page is DrawerContent's settings body.
 */
package pages

import app.documents.ui.LibraryViewModel
import androidx.compose.runtime.LaunchedEffect
import app.motion.a6_2
import app.setup.DrawerContent
import app.setup.KeyTest
import app.ui2.showIconRow
import kotlinx.coroutines.launch
import app.setup.SetupPage
import app.setup.SetupViewModel

object PagesScreens {
    /** The list of knowledge pages. */
    @JvmStatic fun pagesList(viewModel: LibraryViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(SetupPage.KNOWLEDGE.title, modifier, composer)

    /**
     * The settings page: DrawerContent's settings body (key, assistant and behaviour cards) in the
     * screen column, over the states the readable settings page keeps: the typed key, the key
     * check and whether a key is stored (both followed from the view model), the stored key and
     * the settings.
     */
    @JvmStatic fun pagesSettings(assistant: SetupViewModel, viewModel: LibraryViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) {
        val savedKey = h7.g_2.q(assistant.apiKey, composer)
        val settings = h7.g_2.q(assistant.settings, composer)
        val keyInput = r0.p_2.u("")
        val keyState = r0.p_2.u(KeyTest())
        val hasKey = r0.p_2.u(false)
        LaunchedEffect(assistant) {
            launch { assistant.keyTest.collect { keyState.value = it } }
            launch { assistant.licenseAccepted.collect { hasKey.value = it } }
        }
        val body = DrawerContent(keyInput, assistant, savedKey.value as String? ?: "", keyState, hasKey, settings as r0.v0_2, viewModel)
        showIconRow(modifier, body, composer, 0, 0)
    }

    /** An open page: its title. */
    @JvmStatic fun pageDetail(viewModel: LibraryViewModel, page: Page, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(page.title, modifier, composer)

    /** An open picture, by its id. */
    @JvmStatic fun pageEditor(viewModel: LibraryViewModel, pictureId: Long, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(SetupPage.KNOWLEDGE.title, modifier, composer)

    private fun title(text: String, modifier: Any?, composer: r0.e0_2) =
        a6_2.b(text, modifier, null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 0)
}
