/*
 * Stand-in for Compose foundation's text context-menu source under the name DispatchingFunction
 * kind 0 calls (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): it builds
 * the menu data from its builder.
 */
package app.selection

class MenuItemCallback(private val builder: () -> Any?) {
    fun buildMenuData(): Any? = builder()
}
