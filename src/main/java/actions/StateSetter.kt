/*
 * A text field's change callback (DrawerContent, kind 12 for the Gemini key field): writes the
 * typed text into the state the field shows.
 */
package actions

import r0.v0_2

class StateSetter(val state: v0_2, val kind: Int) : ud.c_2 {
    override fun invoke(p1: Any?): Any? {
        state.value = p1
        return Unit
    }
}
