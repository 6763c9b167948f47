/*
 * Lowered content of the setup and help cards (SetupContent: kind 2, the free key guide link
 * under the key step): the readable actionButtonContent of the same kind on the same state.
 */
package app.setup

import androidx.compose.runtime.State
import androidx.compose.ui.LayoutScopes

class SetupActions(val state: State<*>, val kind: Int) : ud.f_2 {
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? = actionButtonContent(state, kind).invoke(p1 ?: LayoutScopes)
}
