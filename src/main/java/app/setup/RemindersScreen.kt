/*
 * The reminders screen as PageSwitchContent calls it (lowered: composer and flags last). Its
 * body is not in the first commit: it shows only its title.
 */
package app.setup

import app.motion.a6_2

object RemindersScreen {
    @JvmStatic fun show(assistant: SetupViewModel, modifier: Any?, composer: r0.e0_2, changed: Int) =
        a6_2.b(SetupPage.REMINDERS.title, modifier, null, null, null, null, null, null, null, null, null, null, null, null, composer, 0, 0, 0)
}
