/*
 * Follows a drag over a text field: a starts it, e tracks movement, and b or onCancel finish
 * through endSelection. Drag state lives in manager fields that every callback shares: r marks a
 * drag in progress, o holds the start point, q the summed delta and s the current point.
 */
package app.update

import a9.b2_2
import app.coroutine.t1_2
import app.coroutine.w0_2
import app.coroutine.x0_2

public class SelectionDragObserver(val manager: d1_2) : t1_2 {
    /**
     * Holds the latest selection from this drag; endSelection prefers it over the manager's own
     * selection.
     */
    var pendingSelection: s2.l0_2? = null

    /**
     * Set to false when a cursor was placed or the selection moved away from manager.p; while it
     * stays true, endSelection passes manager.p to d1_2.b.
     */
    var active = true

    var lastEvent: b0_2 = a0_2.d

    override fun a(position: Long, adjustment: b0_2) {
        manager.r.run {
            // A drag starts only when manager.k() holds and r is empty, and setting r to SelectionEnd
            // claims it.
            if (manager.k() && value == null) {
                value = w0_2.SelectionEnd
                manager.t_3 = -1
                active = true
                lastEvent = adjustment
                manager.o()
                val fieldState = manager.d
                if (fieldState != null && fieldState.d()?.c(position) == true) {
                    if (manager.n().a.b.isEmpty()) return

                    manager.h(false)
                    val selection = d1_2.c(manager, x2.x_2.a(manager.n(), null, s2.l0_2.b, 5), position, true, false, lastEvent, true, w1.b_2(0))

                    manager.p = s2.l0_2(selection).also { pendingSelection = it }
                } else {
                    val layout = fieldState?.d()
                    if (layout != null) {
                        // In this case the position becomes a text offset, and the collapsed range
                        // offset..offset replaces the value.
                        val offset = manager.b.o(layout.b(true, position))
                        val newValue = d1_2.e(manager.n().a, s2.d0_2.b(offset, offset))
                        manager.h(false)
                        val haptics = manager.k
                        if (haptics != null) (haptics).a(0)
                        manager.c.invoke(newValue)
                        manager.w = s2.l0_2(newValue.b)
                    }
                    active = false
                }
                manager.q(x0_2.None)
                // Records the start point and resets the summed delta, so that e measures from
                // here.
                manager.o = position
                manager.s.value = n1.b_2(position)
                manager.q = 0L
            }
        }
    }

    override fun e(delta: Long) {
        if (manager.k() && manager.n().a.b.isNotEmpty()) {
            // The current point is o plus the summed q.
            manager.q = n1.b_2.e(manager.q, delta)
            val layout = manager.d?.d()
            if (layout != null) {
                manager.s.value = n1.b_2(n1.b_2.e(manager.o, manager.q))
                val selection = if (manager.p == null && !layout.c(manager.i()!!.a)) {
                    val startOffset = manager.b.o(layout.b(true, manager.o))
                    val adjustment = if (startOffset == manager.b.o(layout.b(true, manager.i()!!.a))) a0_2.d else a0_2.e
                    d1_2.c(manager, manager.n(), manager.i()!!.a, false, false, adjustment, true, w1.b_2(9))
                } else {
                    val previous = manager.p
                    val startOffset = if (previous != null) (previous.a shr 32).toInt() else layout.b(false, manager.o)
                    val end = layout.b(false, manager.i()!!.a)
                    // With no pending selection, a move that stays on the starting offset changes
                    // nothing.
                    if (manager.p == null && startOffset == end) return

                    d1_2.c(
                        manager,
                        manager.n(),
                        manager.i()!!.a,
                        false,
                        false,
                        lastEvent,
                        true,
                        w1.b_2(9)
                    )
                }
                pendingSelection = s2.l0_2(selection)
                if (!s2.l0_2.a(selection, manager.p)) {
                    active = false
                }
            }
            manager.t(false)
        }
    }

    override fun b() {
        endSelection()
    }

    override fun c() {
    }

    override fun d() {
    }

    override fun onCancel() {
        endSelection()
    }

    fun endSelection() {
        manager.r.value = null
        manager.s.value = null
        lastEvent = a0_2.d
        manager.t(true)
        // Uses pendingSelection when it is set, otherwise n().b; the result chooses between
        // Selection and Cursor and gates the three flags on manager.d.
        val hasSelection=!s2.l0_2.c(pendingSelection?.a ?: manager.n().b)
        manager.q(if (hasSelection) x0_2.Selection else x0_2.Cursor)
        val fieldState = manager.d
        if (fieldState != null) {
            fieldState.m.value = hasSelection && b2_2.L(manager, true)
            fieldState.n.value = hasSelection && b2_2.L(manager, false)
            fieldState.o.value = !hasSelection && b2_2.L(manager, true)
        }

        if (active) d1_2.b(manager, manager.p)

        manager.p = null
        pendingSelection = null
    }
}
