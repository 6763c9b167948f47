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

// Compose foundation's text-field selection manager (its layout holder, value, focus requester
// and drag state), the outcomes of a press within the tap timeout, and the selection adjustments,
// as app.support.ParcelHelpers uses them. PressTracker follows the pressed pointer until it lifts
// (Up), is consumed or gone (Cancel) or moves (Drag, its position kept in the shared ref).
interface LayoutHolder {
    fun layoutResult(): Any?
}

class FieldValue(@JvmField val styledText: app.richtext.StyledText, @JvmField val selection: Long)

abstract class SelectionManager {
    @JvmField var layoutHolder: LayoutHolder? = null
    @JvmField var focusHandle: app.focus.FocusHandle? = null
    @JvmField var rawDragOffset: Int = -1
    @JvmField var dragBeginPosition: Long = 0L
    abstract fun isEnabled(): Boolean
    abstract fun value(): FieldValue
    abstract fun setSelecting(selecting: Boolean)
}

enum class PressResult { Up, Drag, Cancel, Timeout }

class PressTracker(
    @JvmField val pointerId: Long,
    @JvmField val dragPosition: kotlin.jvm.internal.Ref.LongRef,
    @JvmField val completion: Any?,
) : suspend (app.pointer.PointerScope) -> Any? {
    override suspend fun invoke(scope: app.pointer.PointerScope): Any? {
        while (true) {
            val change = scope.awaitEvent(app.pointer.PointerPass.Main).changes.firstOrNull { it.id == pointerId }
            if (change == null || change.isConsumed) return PressResult.Cancel
            if (!change.pressed) return PressResult.Up
            if (change.position != change.previousPosition) {
                dragPosition.element = change.position
                return PressResult.Drag
            }
        }
    }
}

object SelectionAdjustments {
    @JvmField val singleClick: app.shared.SelectionAdjustment = object : app.shared.SelectionAdjustment {}
    @JvmField val doubleClick: app.shared.SelectionAdjustment = object : app.shared.SelectionAdjustment {}
    @JvmField val tripleClick: app.shared.SelectionAdjustment = object : app.shared.SelectionAdjustment {}
}

/** A long press selects by words. */
object LongPressDefaults {
    @JvmField val adjustment: app.shared.SelectionAdjustment = SelectionAdjustments.doubleClick
}
