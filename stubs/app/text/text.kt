/*
 * Stand-in for Compose foundation's text drag observer and the drag callback that forwards to it,
 * under the names app.support.ParcelHelpers uses (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt): the callback hands each move on as a position and
 * consumes it.
 */
package app.text

import app.pointer.PointerChange
import app.shared.SelectionAdjustment

interface DragObserver {
    fun onStart(position: Long, adjustment: SelectionAdjustment)
    fun onDrag(position: Long)
    fun onStop()
    fun onCancel()
}

class DragForwarder(@JvmField val observer: DragObserver, @JvmField val kind: Int) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        observer.onDrag(change.position)
        change.consume()
    }
}

// TextRange's packing under the name app.coroutine.ScopedLambda uses: text.TextRanges.
typealias TextRanges = text.TextRanges
