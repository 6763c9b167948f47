/*
 * Implements a single one-argument function whose behaviour is picked by the integer kind, with
 * two captured values reused differently by each branch. Depending on the kind, invoke binds and
 * runs SQL updates, forwards an entity to a stored DAO helper, draws or places items, merges link
 * styles, builds a clip path, or registers and unregisters objects in lists. The argument is cast
 * to whatever the chosen branch needs, so the kind, the captured values and the caller's argument
 * must match. Most branches return Unit, but several return a new object or a Boolean that the
 * caller consumes.
 */
package app.callbacks

import app.coroutine.r2_2
import app.coroutine.s2_2
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * One callback class shared by several call sites; [kind] selects the behaviour
 * and [first] / [second] hold the values it captured.
 */
class SwitchAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds a kind-13 action that stores only the range and link, so the linkScope argument is
     * discarded.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(linkScope: s2_2, range: s2.e_2, link: b0.l1_2) : this(13, range, link)

    /**
     * Every cast is unchecked against kind, so a mismatched first, second or arg fails with
     * ClassCastException only when invoke runs, not when the action is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {

        0 -> {
            val file = first as File
            val channel = second as SendChannel<Unit>
            // A null arg never matches, because a File name is never null; trySendBlocking blocks
            // until the channel takes the Unit or is closed, and its result is ignored.
            if ((arg as String?) == file.name) {
                channel.trySendBlocking(Unit)
            }
            Unit
        }

        1 -> {
            val dao = first as a6.d_2
            val entity = second as a6.a_2
            dao.b.c(arg as i5.a_2, entity)
            Unit
        }

        2 -> {
            val dao = first as a6.f_2
            val entity = second as a6.e_2
            dao.b.c(arg as i5.a_2, entity)
            Unit
        }

        3 -> {
            val dao = first as a6.j_2
            val entity = second as a6.h_2
            dao.b.c(arg as i5.a_2, entity)
            Unit
        }

        4 -> {
            val dao = first as a6.m_2
            val entity = second as a6.l_2
            dao.b.c(arg as i5.a_2, entity)
            Unit
        }

        5 -> {
            val state = first as s5.b0_2
            val id = second as String
            val connection = arg as i5.a_2
            // The statement is closed in the finally block even if binding or executing throws;
            // the value of this branch is whatever wd.a_2.E returns, not Unit.
            val statement = connection.W("UPDATE workspec SET state=? WHERE id=?")
            try {
                statement.c(1, f7.a_2.M(state).toLong())
                statement.C(2, id)
                statement.M()
                wd.a_2.E(connection)
            } finally {
                statement.close()
            }
        }

        6 -> {
            val output = first as s5.h_2
            val id = second as String
            val connection = arg as i5.a_2
            val statement = connection.W("UPDATE workspec SET output=? WHERE id=?")
            try {
                // Unlike the other bindings here, this call takes the index second, so the encoded
                // output goes to parameter 1 and the id to parameter 2.
                statement.d(t5.t_2.L(output), 1)
                statement.C(2, id)
                statement.M()
            } finally {
                statement.close()
            }
            Unit
        }

        7 -> {
            val dao = first as a6.t_2
            val entity = second as a6.p_2
            dao.b.c(arg as i5.a_2, entity)
            Unit
        }

        8 -> {
            val dao = first as a6.v_2
            val entity = second as a6.u_2
            dao.b.c(arg as i5.a_2, entity)
            Unit
        }

        9 -> {
            val previous = first as x2.x_2?
            val callback = second as Function1<Any?, *>
            val current = arg as x2.x_2?
            // Only notify when the value actually changed
            if (previous != current) callback(current)
            Unit
        }

        10 -> {
            val fieldState = first as b0.j1_2
            val brush = second as o1.o_2
            val drawScope = arg as h2.h0_2
            drawScope.a()
            // Drawing happens only when at least one of the two state flags is true; drawScope.a()
            // runs first in every case.
            if (fieldState.s.value as Boolean || fieldState.t.value as Boolean) {
                q1.d_2.i(drawScope, brush, 0L, 0L, 0.0f, null, 126)
            }
            Unit
        }

        11 -> {
            val items = first as List<*>
            val measured = second as b0.m1_2
            val placementScope = arg as f2.e1_2
            val placeables = b0.g1_2.l(items, measured.a)
            if (placeables != null) {
                // Each entry pairs a placeable with an optional lambda; a missing lambda places
                // the item at offset 0, and a null list places nothing.
                for (index in 0 until placeables.size) {
                    val entry = placeables[index] as Pair<*, *>
                    val placeable = entry.first as f2.f1_2
                    val offset = entry.second as Function0<*>?
                    f2.e1_2.j(placementScope, placeable, if (offset != null) (offset() as e3.j_2).a else 0L)
                }
            }
            Unit
        }

        12 -> {
            b0.h2_2(0, first as r0.v0_2, second as s.k_2)
        }

        13 -> {
            val range = first as s2.e_2
            val interactionState = (second as b0.l1_2).b
            val annotatorScope = arg as b0.q1_2
            // Bits 1, 2 and 4 of interactionState.g() choose link.a()'s b, c and d styles, and
            // each non-null earlier result is merged with the next via c. Example: with flags 5,
            // focused becomes base.c(b), hovered becomes that result merged with null, and the
            // final style is that merged with d.
            val link = range.a as s2.m_2
            // Merge the base style with the focused, hovered and pressed styles that apply
            val baseStyle = link.a()?.a
            var focusedStyle = if ((interactionState.g() and 1) != 0) link.a()?.b else null
            if (baseStyle != null) focusedStyle = baseStyle.c(focusedStyle)
            var hoveredStyle = if ((2 and interactionState.g()) != 0) link.a()?.c else null
            if (focusedStyle != null) hoveredStyle = focusedStyle.c(hoveredStyle)
            var pressedStyle: s2.e0_2? = null
            if ((interactionState.g() and 4) != 0) {
                pressedStyle = link.a()?.d
            }
            val mergedStyle = if (hoveredStyle != null) hoveredStyle.c(pressedStyle) else pressedStyle
            // A fresh flag per invocation is handed to the kind-3 action together with the range
            // and merged style, and the returned value replaces annotatorScope.b.
            val replaced = Ref.BooleanRef()
            annotatorScope.b = annotatorScope.a.b(CapturingAction(3, replaced, range, mergedStyle))
            Unit
        }

        14 -> {
            val linkScope = first as s2_2
            val range = second as s2.e_2
            val layerScope = arg as o1.l0_2
            val text = linkScope.b
            val layoutState = linkScope.a
            // The path is built only when the scope's text equals the current layout's text, a
            // layout exists and the range clips to it; otherwise no shape is set and the layer is
            // left unchanged.
            val path: o1.i_2? = if (text == (layoutState.value as s2.j0_2?)?.a?.a) {
                val layout = layoutState.value as s2.j0_2?
                if (layout != null) {
                    val paragraph = layout.b
                    val clipped = s2_2.c(range, layout)
                    if (clipped != null) {
                        val end = clipped.c
                        val start = clipped.b
                        val rangePath = layout.h(start, end)
                        val startBox = layout.b(start)
                        // The end is exclusive, so the last character is end - 1; for start 3 and
                        // end 7, boxes 3 and 6 are compared.
                        val lastIndex = end - 1
                        val endBox = layout.b(lastIndex)
                        // The smaller left edge is used only when the first and last characters
                        // share the same paragraph.d value; otherwise left is 0.
                        val left = if (paragraph.d(start) == paragraph.d(lastIndex)) Math.min(endBox.a, startBox.a) else 0.0f
                        val top = startBox.b
                        // Packs top's float bits into the low 32 bits and left's into the high 32
                        // bits of one Long.
                        val packed = (top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32)
                        // Flipping both sign bits moves the path back by (left, top)
                        rangePath.h(packed xor 0x8000000080000000uL.toLong())
                        rangePath
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
            val shape = if (path != null) r2_2(path) else null
            if (shape != null) {
                layerScope.n(shape)
                layerScope.f(true)
            }
            Unit
        }

        15 -> {
            val fixedItems = first as List<*>?
            val lazyItems = second as List<*>?
            val placementScope = arg as f2.e1_2
            if (fixedItems != null) {
                for (index in 0 until fixedItems.size) {
                    val entry = fixedItems[index] as Pair<*, *>
                    // Fixed entries carry the offset directly, while lazy entries carry an
                    // optional lambda evaluated at placement time, with a missing one giving
                    // offset 0.
                    f2.e1_2.j(placementScope, entry.first as f2.f1_2, (entry.second as e3.j_2).a)
                }
            }
            if (lazyItems != null) {
                for (index in 0 until lazyItems.size) {
                    val entry = lazyItems[index] as Pair<*, *>
                    val placeable = entry.first as f2.f1_2
                    val offset = entry.second as Function0<*>?
                    f2.e1_2.j(placementScope, placeable, if (offset != null) (offset() as e3.j_2).a else 0L)
                }
            }
            Unit
        }

        16 -> {
            val owner = first as d.b_2
            val handler = second as c.g_2
            val dispatcher = owner.a
            if (dispatcher != null) {
                // With no dispatcher, owner.b must be set or the branch throws; the callback list
                // gets the new input before it is passed to fallback.b().c. Either way the result
                // is a kind-2 b0.h2_2 holding the same owner and handler.
                u7.w0_2.b(dispatcher, handler.b)
            } else {
                val fallback = owner.b ?: throw IllegalStateException("Unreachable")
                val callback = handler.a
                val cancellable = b.q_2(null, callback)
                val input = b.o_2(callback, cancellable)
                callback.a.add(input)
                u7.w0_2.b(fallback.b().c, input)
            }
            b0.h2_2(2, owner, handler)
        }

        17 -> {
            val context = first as fe.c_2
            val block = second as aa.f_2
            context.c.removeCallbacks(block)
            Unit
        }

        18 -> {
            val holder = first as m.g0_2
            val entry = second as m.e0_2
            // The entry is passed on and the flag is set before the kind-3 b0.h2_2 is returned
            // with the same pair.
            holder.a.b(entry)
            holder.b.value = true
            b0.h2_2(3, holder, entry)
        }

        19 -> {
            val scope = first as ee.c0_2
            val transition = second as m.j1_2
            // The coroutine starts UNDISPATCHED, so its body runs on the current thread up to its
            // first suspension before a new m.i1_2 is returned.
            ee.f0_2.z(scope, null, ee.d0_2.UNDISPATCHED, ac.g_2(transition, null, 1), 1)
            m.i1_2()
        }

        20 -> {
            val parent = first as m.j1_2
            val child = second as m.j1_2
            // The child is appended to parent.j with no duplicate check, and the returned kind-4
            // b0.h2_2 holds the same pair.
            parent.j.add(child)
            b0.h2_2(4, parent, child)
        }

        21 -> {
            b0.h2_2(5, first as m.j1_2, second as m.d1_2)
        }

        22 -> {
            val transition = first as m.j1_2
            val animation = second as m.g1_2
            // The animation is appended to transition.i before the kind-6 b0.h2_2 holding the same
            // pair is returned.
            transition.i.add(animation)
            b0.h2_2(6, transition, animation)
        }

        23 -> {
            val action = first as Function0<*>
            val shouldClose = second as Function0<*>?
            val target = arg as e0.g_2
            action()
            // The target is closed after action unless shouldClose returns false; a null
            // shouldClose always closes, and if action throws the target is not closed.
            if (if (shouldClose != null) shouldClose() as Boolean else true) {
                target.close()
            }
            Unit
        }

        24 -> {
            (first as s.k_2).b(second as s.l_2)
            Unit
        }

        25 -> {
            val path = first as o1.i_2
            val brush = second as o1.o_2
            val drawScope = arg as h2.h0_2
            drawScope.a()
            // Fills the given path with the brush, the same way kind 26 fills an outline's path f.
            q1.d_2.o(drawScope, path, brush, 0.0f, null, 60)
            Unit
        }

        26 -> {
            val outline = first as o1.f0_2
            val brush = second as o1.o_2
            val drawScope = arg as h2.h0_2
            drawScope.a()
            q1.d_2.o(drawScope, outline.f, brush, 0.0f, null, 60)
            Unit
        }

        27 -> {
            val target = first as y1.b_2
            val found = second as Ref.BooleanRef
            val hit = (arg as o.m0_2).h0(target)
            // The flag is sticky, so once any call reports a hit the branch returns false from
            // then on, even when later calls miss.
            found.element = found.element || hit
            !found.element
        }

        28 -> {
            val target = first as b2.w_2
            val found = second as Ref.BooleanRef
            // Same sticky accumulation as kind 27, but the hit test uses C on a b2.w_2 instead of
            // h0 on a y1.b_2.
            val hit = (arg as o.m0_2).C(target)
            found.element = found.element || hit
            !found.element
        }

        else -> {
            (first as s.k_2).b(second as s.j_2)
            Unit
        }
    }
}
