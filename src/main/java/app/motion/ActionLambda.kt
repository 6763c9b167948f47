/*
 * Dispatches one invoke call to a fixed branch chosen by kind, casting first, second and the
 * argument to the types that branch expects, so a mismatched kind or argument fails with
 * ClassCastException at the casts. Branches that read a packed Long take the high 32 bits as the x
 * or horizontal float and the low 32 bits as the y or vertical one. Kind 4 builds a kind 5
 * instance for drawing, and any kind outside 0 to 22 falls to the last branch. Unless a branch
 * returns its own value, invoke returns Unit.
 */
package app.motion

import android.content.Context
import android.view.View
import app.documents.ui.LibraryViewModel
import app.documents.ui.RefreshImageLibraryAction
import app.knowledge.LibraryImage
import permissions.PermissionStatus
import java.util.concurrent.CancellationException

/**
 * Holds several single-argument callbacks in one class; [kind] selects which one runs.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
): (Any?) -> Any? {

	/**
	 * Secondary constructor that always selects kind 3 with the given states; alignment is not
	 * stored.
	 */
	constructor(alignment: AttachedAlignment, first: m.g1_2, second: r0.v0_2) : this(3, first, second)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
			0 -> {
				val sheetState = first as ModalSheetState
				val progressAnimatable = second as m.c_2
				val scope = arg as o1.l0_2
				val offset = sheetState.anchoredDraggableState.f.g()
				// Height comes from the low 32 bits of scope.C; the guard below skips NaN values
				// and a zero height so the division cannot yield infinity or NaN.
				val height = Float.fromBits((scope.C and 0xffffffffL).toInt())
				if(!offset.isNaN() && !height.isNaN() && height != 0f) {
					val progress = (progressAnimatable.d() as Number).toFloat()
					scope.h(SheetScale.scaleX(scope, progress))
					scope.j(SheetScale.scaleY(scope, progress))
					// The pivot y is (offset + height) / height; for example offset -100 and
					// height 400 give 0.75.
					scope.r(o1.z_2.h(0.5f, (offset + height) / height))
				}
			}
            1 -> {
                val holder = first as p0.k0_2
                val start = second as u.f2_2
                val end = arg as u.f2_2
                holder.a.value = u.b0_2(start, end)
            }
            2 -> {
                val scope = first as ee.c0_2
                val handle = second as WorkerHandle
                val event = arg as m1.v_2
                ee.f0_2.z(scope, null, null, n0.g_2(event, handle, null, 10), 3)
            }
            3 -> {
                val factorState = first as r0.k2
                val offsetState = second as r0.v0_2
                val offset = arg as n1.e_2
                val factor = (factorState.value as Number).toFloat()
                val scaledX = Float.fromBits((offset.a shr 32).toInt()) * factor
                val scaledY = Float.fromBits((offset.a and 0xffffffffL).toInt()) * factor
                // Writes only when a component differs, so an unchanged result leaves offsetState
                // untouched; for example factor 2 and offset (1.5, -3) store (3, -6).
                if(Float.fromBits(((offsetState.value as n1.e_2).a shr 32).toInt()) != scaledX
                    || Float.fromBits(((offsetState.value as n1.e_2).a and 0xffffffffL).toInt()) != scaledY) {
                    val packed = (scaledX.toRawBits().toLong() shl 32) or (scaledY.toRawBits().toLong() and 0xffffffffL)
                    offsetState.value = n1.e_2(packed)
                }
            }
			4 -> {
				val shape = first as o1.o0_2
				val color = second as PackedSizeSource
				val cacheScope = arg as l1.c_2
				val outline = shape.a(cacheScope.a.d(), cacheScope.a.layoutDirection, cacheScope)
				// The outline is computed once here and captured by a kind 5 draw callback, which
				// reads the color through a() on every draw.
				val draw = ActionLambda(5, outline, color)
				return cacheScope.a(b2.m0_2(draw, 19))
			}
			5 -> {
				val outline = first as o1.z_2
				val color = second as PackedSizeSource
				o1.z_2.l(arg as q1.d_2, outline, color.a())
			}
			6 -> {
				val node = first as q.m_2
				val handler = second as q.p_2
				val velocity = (arg as q.j0_2).a
				// The velocity's sign is flipped when node.j1() is true, before the axis is
				// chosen.
				val scaled = if(node.j1()) n1.b_2.f(-1.0f, velocity) else n1.b_2.f(1.0f, velocity)
				// Vertical orientation takes the low 32 bits; any other orientation takes the high
				// 32 bits.
				val amount = Float.fromBits((if(node.a0 == q.d2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt())
				q.p_2.b(handler, node.Z.g(amount))
			}
			7 -> {
				val owner = first as w6.i_2
				val item = second as q.v_2
				// The Throwable argument is only cast; item is passed on whether the argument is
				// null or not.
				arg as Throwable?
				(owner.a_3 as s0.b_2).k(item)
			}
			8 -> {
				val holder = first as p0.p_2
				val node = second as q.g1_2
				val scaled = n1.b_2.f(1.0f, (arg as q.j0_2).a)
				val orientation = node.a0
				q.e1_2.a
				val amount = Float.fromBits((if(orientation == q.d2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt())
				val state = holder.a
				p0.n_2.a(state.o as p0.n_2, state.h(amount))
			}
			9 -> {
				val scope = first as q.y2_2
				val node = second as q.z2_2
				val delta = arg as q.j0_2
				// delta.b being true negates the scaled vector; the axis passed to n1.b_2.a is 1
				// for Horizontal and 2 otherwise.
				val factor = if(!delta.b) 1.0f else -1.0f
				val raw = delta.a
				scope.a(1, n1.b_2.f(factor,
					if(node.d == q.d2.Horizontal) n1.b_2.a(raw, 0.0f, 1)
					else n1.b_2.a(raw, 0.0f, 2)))
			}
			10 -> {
				val state = first as q.q3_2
				val callback = second as (Any?) -> Any?
				arg as Long
				val value = state.e
				// The stored value is reset before callback runs, so each accumulated value is
				// handed over only once.
				state.e = 0.0f
				callback.invoke(value)
			}
			11 -> {
				val owner = first as r0.u0_2
				val scope = second as ge.y_2
				owner.c.add(r0.r0_2(arg, scope))
			}
            12 -> {
                val keys = first as Set<Any?>
                val owner = second as r0.u0_2
                // Keys outside the set are ignored; an entry in owner.b may be a single ge.y_2 or
                // a j.l0_2 holding several, and each element found is passed to owner.d.a.
                if(keys.contains(arg)) {
                    val map = owner.b
                    val pending = owner.d
                    val entry = map.g(arg)
                    if(entry != null) {
                        if(entry is j.l0_2) {
                            val elements = entry.b
                            val metadata = entry.a
                            val lastIndex = metadata.size - 2
                            if(lastIndex >= 0) {
                                var group = 0
                                while(true) {
                                    var word = metadata[group]
                                    // Skip metadata groups that hold no occupied slots
                                    if(((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Every group counts 8 slots except the last, which counts
                                        // 7: for group below lastIndex the inverted difference is
                                        // non-negative and shifts to 0, giving 8, while at group
                                        // equal to lastIndex it is -1 and shifts to 1, giving 7.
                                        val count = 8 - ((group - lastIndex).inv() ushr 31)
                                        for(slot in 0 until count) {
                                            // A metadata byte below 128 marks an occupied slot;
                                            // word shifts right by 8 to bring the next slot's byte
                                            // into the low position.
                                            if((word and 0xffL) < 128L) {
                                                pending.a(elements[(group shl 3) + slot] as ge.y_2)
                                            }
                                            word = word shr 8
                                        }
                                        // Only the last group has fewer than 8 slots, so the scan
                                        // ends there.
                                        if(count != 8) {
                                            break
                                        }
                                    }
                                    if(group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            pending.a(entry as ge.y_2)
                        }
                    }
                }
            }
			13 -> {
				val observer = first as r0.o_2
				val set = second as j.l0_2?
				observer.z(arg)
				// set may be null, in which case only the observer receives arg.
				if(set != null) { set.a(arg) }
			}
			14 -> {
				val recomposer = first as r0.t1_2
				val cause = second as Throwable?
				val thrown = arg as Throwable?
				synchronized(recomposer.c) {
					var suppressed = thrown
					if(cause != null) {
						if(suppressed != null) {
							// A cancellation passed as the thrown error is dropped instead of
							// being passed with cause to wd.a_2.f.
							if(suppressed is CancellationException) {
								suppressed = null
							}
							if(suppressed != null) {
								wd.a_2.f(cause, suppressed)
							}
						}
					}
					// The error and the ShutDown state are both written while holding
					// recomposer.c, so code that takes the same lock sees them together.
					recomposer.e = cause
					recomposer.u.l(null, r0.q1_2.ShutDown)
				}
			}
			15 -> {
				val context = first as Context
				val state = second as r0.v0_2
				arg as Map<*, *>
				// The map argument is only cast; the status is read again from context on every
				// call.
				state.value = PermissionStatus.check(context)
			}
			16 -> {
				val viewModel = first as LibraryViewModel
				val image = second as LibraryImage
				val enabled = arg as Boolean
				viewModel.launchAction("The picture could not be switched.") {
					RefreshImageLibraryAction(viewModel, image, enabled).invoke()
				}
			}
			17 -> {
				val node = first as u.h1_2
				val placeable = second as f2.f1_2
				val scope = arg as f2.e1_2
				val origin = (node.E.invoke(scope) as e3.j_2).a
				if(node.F) {
					// origin carries x in the high 32 bits and y in the low 32 bits; node.F
					// selects f2.e1_2.n over f2.e1_2.q.
					f2.e1_2.n(scope, placeable, (origin shr 32).toInt(), (origin and 0xffffffffL).toInt())
				} else {
					f2.e1_2.q(scope, placeable, (origin shr 32).toInt(), (origin and 0xffffffffL).toInt(), null, 12)
				}
			}
			18 -> {
				val node = first as u.j1_2
				val placeable = second as f2.f1_2
				val scope = arg as f2.e1_2
				if(node.I) {
					// node.E and node.F are both converted through scope.R before placement;
					// node.I chooses between k and h.
					f2.e1_2.k(scope, placeable, scope.R(node.E), scope.R(node.F))
				} else {
					f2.e1_2.h(scope, placeable, scope.R(node.E), scope.R(node.F))
				}
			}
			19 -> {
				val handler = first as u.g2_2
				val view = second as View
				arg as r0.y_2
				handler.a(view)
				return b0.h2_2(8, handler, view)
			}
			20 -> {
				val job: ee.u1_2 = first as ee.c2_2
				val channel = second as ge.v_2
				val value = arg as w5.c_2
				// The job is cancelled before the value is sent to the channel.
				job.cancel(null)
				(channel as ge.u_2).e(value)
			}
			21 -> {
				val node = first as x.c_2
				val holder = second as x.d_2
				arg as q2.c_2
				val result = Unit
				// Each of node.E and holder.b is called and then cleared, so a second invoke finds
				// both null and does nothing more.
				node.E?.b()
				node.E = null
				holder.b?.J(result)
				holder.b = null
				return result
			}
			22 -> {
				val state = first as x.l0_2
				val key = second
				arg as r0.y_2
				// Passes key to state.c.i and returns a kind 9 b0.h2_2 holding the same state and
				// key.
				state.c.i(key)
				return b0.h2_2(9, state, key)
			}
            else -> {
                // Reached for kind 23 and any other value not handled above, negatives included;
                // returns a new x.l0_2.
                val registry = first as e1.f_2
                val holder = second as e1.c_2
                return x.l0_2(registry, arg as Map<Any?, Any?>, holder)
            }
        }
        return Unit
    }
}
