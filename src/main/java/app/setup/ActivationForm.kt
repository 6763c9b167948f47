/*
 * The activation step's form card (SetupContent, step 1): the readable ActivationStatusCard with
 * the same values the readable setup steps give it (activated, the step, the view model and the
 * licence state); the step is held in a lowered int state (g reads, h writes).
 */
package app.setup

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.LayoutScopes
import app.license.LicenseStatus
import r0.b1_2
import r0.v0_2

class ActivationForm(val active: Boolean, val status: b1_2, val assistant: SetupViewModel, val pageState: v0_2) : ud.f_2 {

    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = object : MutableIntState {
            override fun getIntValue(): Int = status.g()
            override fun setIntValue(value: Int) = status.h(value)
            override fun getValue(): Int = status.g()
        }
        @Suppress("UNCHECKED_CAST")
        (p1 as? ColumnScope ?: LayoutScopes).ActivationStatusCard(active, step, assistant, pageState as State<LicenseStatus>)
        return Unit
    }
}
