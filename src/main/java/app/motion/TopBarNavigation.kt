/*
 * The top bar's menu button action (PageContent, kind 1): opens the drawer in the screen's
 * coroutine scope, as the readable top bar's onMenuClick does.
 */
package app.motion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o0.open

class TopBarNavigation(val scope: CoroutineScope, val drawerState: o0.p0_2, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { drawerState.open() }
    }
}
