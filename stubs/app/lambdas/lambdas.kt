/*
 * Stand-ins for merged lambda classes of the bundled libraries under the names
 * app.support.ParcelHelpers builds (the kind picks the body, as the shrunk build merged them):
 * DefaultMigrations is DataStore's default produceMigrations (no migrations); the two drag
 * handlers are Compose foundation's text-selection drag callbacks (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): they extend the selection to the pointer and consume it.
 */
package app.lambdas

import app.pointer.PointerChange
import app.shared.SelectionAdjustment
import app.textfield.MouseSelectionObserver
import kotlin.jvm.internal.Ref

class DefaultMigrations(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? = emptyList<Any?>()
}

class ShiftDragHandler(@JvmField val observer: MouseSelectionObserver, @JvmField val kind: Int) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        val manager = observer.manager as app.selection.SelectionManager
        observer.updateSelection(manager.value(), change.position, false, app.selection.SelectionAdjustments.singleClick)
        change.consume()
    }
}

class SelectionDragHandler(
    @JvmField val kind: Int,
    @JvmField val observer: MouseSelectionObserver,
    @JvmField val adjustment: SelectionAdjustment,
    @JvmField val consumeOnEnd: Ref.BooleanRef,
) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        val manager = observer.manager as app.selection.SelectionManager
        observer.updateSelection(manager.value(), change.position, false, adjustment)
        change.consume()
    }
}
