/*
 * Stand-in for the merged runnable of Compose's floating text toolbar under the name ResumableTask
 * kind 3 posts (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): kind 3
 * starts the floating action mode on the host's view.
 */
package app.runnables

import android.view.ActionMode
import app.menu.ActionModeCallback
import app.menu.ActionModeHost
import app.menu.MenuCallback
import app.menu.MenuResult

class ActionRunnable(
    private val kind: Int,
    private val host: ActionModeHost,
    private val callback: MenuCallback,
    @Suppress("UNUSED_PARAMETER") result: MenuResult,
) : Runnable {
    override fun run() {
        if (kind == 3) {
            host.actionMode = host.view.startActionMode(ActionModeCallback(callback), ActionMode.TYPE_FLOATING)
        }
    }
}
