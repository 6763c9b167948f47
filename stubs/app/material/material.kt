/*
 * Stand-in for Compose Material 3's sheet states under the readable internal names
 * MultiActionTask uses (app.material.*), a renderer: nothing is drawn. Only the members called.
 */
package app.material

import kotlinx.coroutines.CoroutineScope

enum class SheetValue { Hidden, Expanded, PartiallyExpanded }

/** The sheet's anchored-draggable state: it asks confirmValueChange before a move. */
class DraggableState(@JvmField val confirmValueChange: (Any?) -> Any? = { true })

open class SheetState(@JvmField val draggableState: DraggableState = DraggableState()) {
    /** The value the sheet was last moved to. */
    @JvmField var currentValue: SheetValue = SheetValue.Hidden
}

/** A sheet that can be hidden. */
interface VisibilityState {
    fun isVisible(): Boolean
    suspend fun hide()
}

/** The launched block that expands the sheet (kind 6 of its merged class). */
class SheetStateAction(
    private val state: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        state.currentValue = SheetValue.Expanded
        return Unit
    }
}
