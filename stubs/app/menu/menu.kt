/*
 * Stand-in for a bundled library's action-mode holder under the name TaskRunnable kind 8 reads
 * (not served under this name), and for the rest of Compose's floating text toolbar that
 * ResumableTask kind 3 drives (Compose is a renderer here, see androidx/compose/runtime/runtime.kt):
 * the host with its view and session, the toolbar's result, its callback and the platform
 * ActionMode.Callback that wraps it.
 */
package app.menu

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.popup.MenuItems
import kotlinx.coroutines.CompletableDeferred

class ActionModeHost(
    val session: AutoCloseable,
    val view: View,
    val callbackOverride: ((MenuCallback) -> MenuCallback?)? = null,
) {
    @JvmField var actionMode: android.view.ActionMode? = null
    /** the pending show runnable */
    var state: Runnable? = null
    /** the pending finish runnable */
    var host: Runnable? = null
}

/** Completes when the toolbar is dismissed. */
class MenuResult {
    val deferred = CompletableDeferred<Unit>()
}

/** The toolbar's two stages over the host's items: 0 fills the menu, 1 gives its bounds. */
class MenuAction(val host: ActionModeHost, val items: MenuItems, val kind: Int)

class MenuCallback(
    val result: MenuResult,
    val populate: MenuAction,
    val bounds: MenuAction,
    val view: View,
) {
    fun onDestroy() {
        result.deferred.complete(Unit)
    }
}

/** The platform callback: ending the mode completes the toolbar's result. */
class ActionModeCallback(private val callback: MenuCallback) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = true
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
    override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroy()
}
