/*
 * Whether an update state carries a required release (the installed version is below the feed's
 * minimum): then the app asks for the update before anything else.
 */
package app.update

import app.update2.Available
import app.update2.Downloading
import app.update2.Failed
import app.update2.Idle
import app.update2.Ready
import app.update2.UpdateState

fun isUpdateRequired(state: UpdateState): Boolean = when (state) {
    Idle -> false
    is Available -> state.required
    is Downloading -> state.required
    is Ready -> state.required
    is Failed -> state.required
}
