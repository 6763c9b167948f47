/*
 * A scaffold slot of the lowered setup screens, by kind: 22 is the snackbar host, showing the
 * screen's SnackbarHostState (AppScaffold; the readable screen ends with the same SnackbarHost).
 */
package app.motion

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState

class DrawerLambda(val state: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        SnackbarHost(state as SnackbarHostState)
        return Unit
    }
}
