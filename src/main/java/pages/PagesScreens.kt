/*
 * The knowledge pages' screens as PageSwitchContent and SetupContent call them (lowered:
 * composer and flags last). Their bodies are not in the first commit: each shows only its title
 * (an open page its own).
 */
package pages

import app.documents.ui.LibraryViewModel
import app.motion.a6_2
import app.setup.SetupPage
import app.setup.SetupViewModel

object PagesScreens {
    /** The list of knowledge pages. */
    @JvmStatic fun pagesList(viewModel: LibraryViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(SetupPage.KNOWLEDGE.title, modifier, composer)

    /** The settings page. */
    @JvmStatic fun pagesSettings(assistant: SetupViewModel, viewModel: LibraryViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(SetupPage.SETTINGS.title, modifier, composer)

    /** An open page: its title. */
    @JvmStatic fun pageDetail(viewModel: LibraryViewModel, page: Page, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(page.title, modifier, composer)

    /** An open picture, by its id. */
    @JvmStatic fun pageEditor(viewModel: LibraryViewModel, pictureId: Long, modifier: Any?, composer: r0.e0_2, changed: Int) =
        title(SetupPage.KNOWLEDGE.title, modifier, composer)

    private fun title(text: String, modifier: Any?, composer: r0.e0_2) =
        a6_2.b(text, modifier, null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 0)
}
