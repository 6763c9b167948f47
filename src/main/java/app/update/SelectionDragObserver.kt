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
        val l=manager
        l.r.run {
            // A drag starts only when l.k() holds and r is empty, and setting r to SelectionEnd
            // claims it.
            if (l.k() && value == null) {
                value = w0_2.SelectionEnd
                l.t_3 = -1
                active = true
                lastEvent = adjustment
                l.o()
                val n=l.d
                if (n != null && n.d()?.c(position) == true) {
                    if (l.n().a.b.isEmpty()) return

                    l.h(false)
                    val k=d1_2.c(l, x2.x_2.a(l.n(), null, s2.l0_2.b, 5), position, true, false, lastEvent, true, w1.b_2(0))

                    l.p = s2.l0_2(k).also { pendingSelection = it }
                } else {
                    val gt=l.d
                    val layout = gt?.d()
                    if (layout != null) {
                        // In this case the position becomes a text offset, and the collapsed range
                        // offset..offset replaces the value.
                        val offset = l.b.o(layout.b(true, position))
                        val newValue = d1_2.e(l.n().a, s2.d0_2.b(offset, offset))
                        l.h(false)
                        val haptics = l.k
                        if (haptics != null) (haptics as w1.c_2).a(0)
                        l.c.invoke(newValue)
                        l.w = s2.l0_2(newValue.b)
                    }
                    active = false
                }
                l.q(x0_2.None)
                // Records the start point and resets the summed delta, so that e measures from
                // here.
                l.o = position
                l.s.value = n1.b_2(position)
                l.q = 0L
            }
        }
    }

    override fun e(delta: Long) {
        val m=manager
        if (m.k() && m.n().a.b.isNotEmpty()) {
            // The current point is o plus the summed q.
            m.q = n1.b_2.e(m.q, delta)
            val gt=m.d
            val p = gt?.d()
            if (p != null) {
                m.s.value = n1.b_2(n1.b_2.e(m.o, m.q))
                val k = if (m.p == null && !p.c(m.i()!!.a)) {
                    val o = m.b.o(p.b(true, m.o))
                    val s = if (o == m.b.o(p.b(true, m.i()!!.a))) a0_2.d else a0_2.e
                    d1_2.c(m, m.n(), m.i()!!.a, false, false, s, true, w1.b_2(9))
                } else {
                    val gte=m.p
                    val o = if (gte != null) (gte.a shr 32).toInt() else p.b(false, m.o)
                    val end = p.b(false, m.i()!!.a)
                    // With no pending selection, a move that stays on the starting offset changes
                    // nothing.
                    if (m.p == null && o == end) return

                    d1_2.c(
                        m,
                        m.n(),
                        m.i()!!.a,
                        false,
                        false,
                        lastEvent,
                        true,
                        w1.b_2(9)
                    )
                }
                pendingSelection = s2.l0_2(k)
                if (!s2.l0_2.a(k, m.p)) {
                    active = false
                }
            }
            m.t(false)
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
        val l=manager
        l.r.value = null
        l.s.value = null
        lastEvent = a0_2.d
        l.t(true)
        // Uses pendingSelection when it is set, otherwise n().b; the result chooses between
        // Selection and Cursor and gates the three flags on l.d.
        val hasSelection=!s2.l0_2.c(pendingSelection?.a ?: l.n().b)
        l.q(if (hasSelection) x0_2.Selection else x0_2.Cursor)
        val gt=l.d
        if (gt != null)gt.m.value= hasSelection && b2_2.L(l, true)
        val gtg=l.d
        if (gtg != null)gtg.n.value = hasSelection && b2_2.L(l, false)
        val gtsd=l.d

        if (gtsd != null) gtsd.o.value= !hasSelection && b2_2.L(l, true)

        if (active) d1_2.b(l, l.p)

        l.p = null
        pendingSelection = null
    }
}
