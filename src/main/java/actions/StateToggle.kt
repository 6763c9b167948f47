/*
 * The home screen's two buttons (PageSwitchContent): each moves the shown drawer section held in
 * the page state, kind 10 to the settings page, kind 11 to the about page (where an update is
 * offered), as the readable home screen's onOpenSettings and onOpenUpdate do.
 */
package actions

import app.setup.DrawerSection
import r0.v0_2

class StateToggle(val state: v0_2, val kind: Int) : ud.a_2 {
    override fun invoke(): Any? {
        state.value = if (kind == 10) DrawerSection.SETTINGS else DrawerSection.ABOUT
        return Unit
    }
}
