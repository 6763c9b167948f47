/*
 * The drawer's select callback (DrawerContent, kind 19): shows the picked section and closes the
 * drawer, as the readable drawer's onSelect does.
 */
package navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o0.close

class DrawerSelectAction(val kind: Int, val scope: CoroutineScope, val selection: r0.k2, val drawerState: o0.p0_2) : ud.c_2 {
    override fun invoke(p1: Any?): Any? {
        (selection as r0.v0_2).value = p1
        scope.launch { drawerState.close() }
        return Unit
    }
}
