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

/** the text context menu's state: its data and positioner scopes, the observer that tracks their reads, and its coordinates */
class IngestStage(@JvmField val dataScope: Any?, @JvmField val positionerScope: Any?, val observer: StageObserver, val coordinates: () -> Any?)
/** OwnerSnapshotObserver as the menu uses it: observe runs the block at once */
class StageObserver {
    fun observe(key: String, scope: Any?, block: () -> Unit) = block()
}
/** the host the populated menu belongs to */
open class MenuHost
/** a menu item's click listener by kind: kind 0 runs the context-menu item's click */
class MenuItemClickHandler(private val kind: Int, private val item: Any?, private val populator: Any?) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        (item as app.contextmenu.ContextMenuItem).onClick()
        return true
    }
}
/** adds a text classification's action (API 28+) as a menu item that sends the action's intent */
object TextClassificationMenu {
    @JvmStatic fun addItem(menu: Menu, itemId: Int, context: android.content.Context,
                           classification: android.view.textclassifier.TextClassification, actionIndex: Int) {
        val action = classification.actions[actionIndex]
        menu.add(Menu.NONE, itemId, itemId, action.title).setOnMenuItemClickListener {
            action.actionIntent.send()
            true
        }
    }
}
