/*
 * Stand-in for Compose foundation's text context-menu source under the name DispatchingFunction
 * kind 0 calls (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): it builds
 * the menu data from its builder.
 */
package app.selection

class MenuItemCallback(private val builder: () -> Any?,
                       private val bounds: (app.layout.LayoutPosition) -> app.geometry.Bounds = { app.geometry.Bounds.EMPTY }) {
    fun buildMenuData(): Any? = builder()
    /** the menu anchor's bounds in the position's local coordinates */
    fun boundsOf(position: app.layout.LayoutPosition): app.geometry.Bounds = bounds(position)
}
