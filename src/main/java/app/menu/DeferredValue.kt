/*
 * Produces lazily computed values for a menu stage, chosen by selector: context-menu data or
 * anchor bounds, each built inside the owner's observer so its reads are tracked, with selector 1
 * delegating to selector 2 for the raw bounds.
 */
package app.menu

import app.callbacks.DelegatingLambda
import app.contextmenu.ContextMenuData
import app.geometry.Bounds
import app.layout.LayoutPosition
import app.selection.MenuItemCallback

class DeferredValue(
    val owner: IngestStage,
    val source: MenuItemCallback,
    val selector: Int,
) : () -> Any? {
    override fun invoke(): Any {
        when (selector) {
            0 -> {
                val state = owner
                val attr = state.dataScope
                val builder = DelegatingLambda(source, 16)
                // This is read as soon as observe returns, so observe must run the block before it
                // returns.
                lateinit var result: ContextMenuData
                state.observer.observe("dataBuilder", attr) {
                    result = builder.invoke() as ContextMenuData
                }
                return result
            }

            1 -> {
                val state = owner
                val attr = state.positionerScope
                val positioner = DeferredValue(state, source, 2)
                lateinit var result: Bounds
                state.observer.observe("positioner", attr) {
                    result = positioner.invoke() as Bounds
                }
                return result
            }

            else -> {
                // Detached coordinates give Bounds.EMPTY; otherwise the source bounds are shifted
                // by the root offset of the local origin.
                val value = owner.coordinates.invoke()
                return (value as LayoutPosition).takeIf { it.isAttached }
                    ?.let { u -> source.boundsOf(u).translate(u.localToRoot(0L)) } ?: Bounds.EMPTY
            }
        }
    }
}
