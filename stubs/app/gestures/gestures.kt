/*
 * Stand-in for Compose foundation's drag gestures, fling behaviour and a pipeline stage's
 * canonical-id lambda under the names app.support.ParcelHelpers uses (Compose is a renderer here,
 * see androidx/compose/runtime/runtime.kt; Firestore is not served). The gestures follow one
 * pointer through the scope's events: drag reports each move until the pointer lifts (true) or is
 * consumed or gone (false; a consumed lift too); awaitLongPress gives the pointer's change once the
 * long-press timeout passes while it is held, or null when it lifts first.
 */
package app.gestures

import app.pointer.PointerChange
import app.pointer.PointerPass
import app.pointer.PointerScope
import app.pointer.ViewConfig

object DragGestures {
    @JvmStatic suspend fun drag(scope: PointerScope, pointerId: Long, onDrag: (PointerChange) -> Unit): Boolean {
        while (true) {
            val change = scope.awaitEvent(PointerPass.Main).changes.firstOrNull { it.id == pointerId } ?: return false
            if (change.isConsumed) return false
            if (!change.pressed) return true
            if (change.position != change.previousPosition) onDrag(change)
        }
    }

    @JvmStatic suspend fun awaitLongPress(scope: PointerScope, pointerId: Long): PointerChange? {
        var latest: PointerChange? = scope.handler.currentEvent.changes.firstOrNull { it.id == pointerId }
        val ended = scope.withTimeoutOrNull(scope.viewConfiguration().longPressTimeout()) {
            while (true) {
                val change = it.awaitEvent(PointerPass.Main).changes.firstOrNull { c -> c.id == pointerId }
                if (change == null || !change.pressed || change.isConsumed) break
                latest = change
            }
            true
        }
        return if (ended == null) latest else null
    }

    /** A mouse (type 2) moves an eighth of the touch slop before it counts as a drag. */
    @JvmStatic fun pointerSlop(viewConfiguration: ViewConfig, type: Int): Float =
        if (type == 2) viewConfiguration.touchSlop * 0.125f else viewConfiguration.touchSlop
}

interface FlingBehaviorSpec

class DefaultFling(@JvmField val decaySpec: app.animation.DecaySpec) : FlingBehaviorSpec

/** A stage's text in the canonical id (kind 2). */
class CanonicalIdTransform(@JvmField val kind: Int) : (x9.o_2) -> CharSequence {
    override fun invoke(stage: x9.o_2): CharSequence = stage.toString()
}
