/*
 * Fills an Android menu from lazily built context-menu data. Each entry becomes a platform or
 * numbered item, text classification entries are handed to TextClassificationMenu, and separators
 * start a new group.
 */
package app.menu

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.contextmenu.ContextMenuData
import app.contextmenu.ContextMenuItem
import app.contextmenu.ContextMenuKeys
import app.contextmenu.ContextMenuSeparator
import app.contextmenu.TextClassificationEntry

class MenuPopulator(
    val state: MenuHost,
    val itemsSource: DeferredValue,
    val extrasSource: DeferredValue,
    val anchorView: View,
) {

    fun populateMenu(menu: Menu): Boolean {
        // Null data returns false before clear runs, so the menu keeps its previous items.
        val items = itemsSource.invoke() as ContextMenuData? ?: return false
        menu.clear()
        var itemId = 1
        var groupId = 1
        items.components.forEach { item ->
            when (item) {
                is ContextMenuItem -> {
                    // Known keys reuse the platform ids and other keys use the running counter.
                    // For example, COPY, a custom item, a separator and another custom item get
                    // ids copy, 2 and 3, orders 1, 2 and 3, and groups 1, 1 and 2.
                    val resId = when (item.key) {
                        ContextMenuKeys.CUT -> android.R.id.cut
                        ContextMenuKeys.COPY -> android.R.id.copy
                        ContextMenuKeys.PASTE -> android.R.id.paste
                        ContextMenuKeys.SELECT_ALL -> android.R.id.selectAll
                        ContextMenuKeys.AUTOFILL -> android.R.id.autofill
                        else -> itemId
                    }
                    val menuItem = menu.add(groupId, resId, itemId++, item.label)
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menuItem.setOnMenuItemClickListener(MenuItemClickHandler(0, item, this))
                }

                is TextClassificationEntry -> {
                    // Below API 28 the entry is skipped and no id is used up.
                    if (Build.VERSION.SDK_INT < 28) return@forEach
                    TextClassificationMenu.addItem(
                        menu,
                        itemId,
                        anchorView.context,
                        item.classification,
                        item.actionIndex,
                    )
                    itemId++
                }

                is ContextMenuSeparator -> groupId++
                else -> Unit
            }
        }
        return true
    }
}
