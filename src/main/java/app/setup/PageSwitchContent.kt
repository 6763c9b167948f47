/*
 * Maps the selected DrawerSection to the screen drawn for it, using the enum ordinal from 0 to 6
 * and passing the v1_2.c modifier to every screen. Section 0 depends on the flag: set, the setup
 * screen; else the home (conversation) screen with callbacks bound to dialogState that open the
 * settings and the about page. Any ordinal above 6 ends in a8.b0_2 being thrown.
 */
package app.setup

import actions.StateToggle
import app.speech.ui.HomeScreen
import pages.PagesScreens
import app.documents.ui.LibraryViewModel
import r0.v0_2
import u.v1_2

/** Shows the screen that belongs to the drawer section currently selected. */
class PageSwitchContent(
    val activated: Boolean,
    val viewModel: SetupViewModel,
    val dialogState: v0_2,
    val pagesViewModel: LibraryViewModel,
) : ud.g_2 {

    override fun l(o: Any?, o1: Any?, o2: Any?, o3: Any?): Any? {
        // Only the second argument is used, and it must be a DrawerSection. Its ordinal, not its
        // name, picks the branch, so reordering the enum changes which screen each entry shows.
        val shown = o1 as DrawerSection
        val composer = o2 as r0.e0_2
        val fill: u.c0_2 = v1_2.c
        val ordinal = shown.ordinal
        val assistant = viewModel
        val pages = pagesViewModel
        when (ordinal) {
            0 -> {
                composer.X(-849703461)
                if (activated) {
                    composer.X(-849703293)
                    // The flag is the caller's isHome, under which no top bar is drawn: the setup
                    // screen (activation and key steps), as the readable screen switch shows it.
                    SetupScreen(assistant, fill)
                } else {
                    composer.X(-849701942)
                    val state = dialogState
                    // Each callback is rebuilt only when f(state) is true or L() returns r0.j_2.a.
                    // This keeps the StateToggle kinds 10 and 11 bound to the current dialogState.
                    val changed = composer.f(state)
                    var onOpen = composer.L()
                    val empty = r0.j_2.a
                    if (changed || onOpen === empty) {
                        onOpen = StateToggle(state, 10)
                        composer.h0(onOpen)
                    }
                    val changedAgain = composer.f(state)
                    var onClose = composer.L()
                    if (changedAgain || onClose === empty) {
                        onClose = StateToggle(state, 11)
                        composer.h0(onClose)
                    }
                    // Both toggles act on the same dialogState and differ only in the kind number,
                    // 10 or 11, that they carry.
                    @Suppress("UNCHECKED_CAST")
                    HomeScreen(assistant, onOpen as () -> Unit, onClose as () -> Unit, fill)
                }
                composer.p(false)
                composer.p(false)
            }
            1 -> {
                composer.X(-849690076)
                PagesScreens.pagesList(pages, fill, composer, 48)
                composer.p(false)
            }
            2 -> {
                composer.X(-849687350)
                PagesScreens.pagesSettings(assistant, pages, fill, composer, 384)
                composer.p(false)
            }
            3 -> {
                composer.X(-849684574)
                RemindersScreen.show(assistant, fill, composer, 48)
                composer.p(false)
            }
            4 -> {
                composer.X(-849682020)
                voiceSection(assistant, fill)
                composer.p(false)
            }
            5 -> {
                composer.X(-849679645)
                VoiceItem(assistant, fill)
                composer.p(false)
            }
            6 -> {
                composer.X(-849676987)
                VoiceVersionPanel(assistant, fill)
                composer.p(false)
            }
            else -> {
                composer.X(-849705008)
                composer.p(false)
                throw a8.b0_2(5)
            }
        }
        return Unit
    }
}
