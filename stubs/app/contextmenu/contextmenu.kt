/*
 * Stand-in for Compose foundation's text context-menu data under the app.contextmenu names
 * MenuPopulator reads, a renderer (see androidx/compose/runtime/runtime.kt): the menu's
 * components, its items (key, label, click), separators and text-classification entries.
 */
package app.contextmenu

import android.view.textclassifier.TextClassification

class ContextMenuData(val components: List<Any?>)
class ContextMenuItem(val key: Any, val label: String, val onClick: () -> Unit)
object ContextMenuSeparator
class TextClassificationEntry(val classification: TextClassification, val actionIndex: Int)

/** the keys of the text menu's standard items */
object ContextMenuKeys {
    val CUT = Any()
    val COPY = Any()
    val PASTE = Any()
    val SELECT_ALL = Any()
    val AUTOFILL = Any()
}
