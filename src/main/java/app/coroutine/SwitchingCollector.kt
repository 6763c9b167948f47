/*
 * Implements one flow collector whose emit runs one of several unrelated bodies picked by
 * caseIndex, casting the two captures to the types each body needs. Some bodies act as flow
 * operators: forwarding while a predicate holds, keeping the first match, or running an action
 * before forwarding, the first two ending collection with AbortFlowException. Others reload and
 * sort stored images or datasets on every emission, or track running sets of interaction events
 * and push derived flags, alpha targets or a pressed state to a node. The rest forward packed
 * values and events to another object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import com.garbetec.assistant.knowledge.store.DatasetEntity
import com.garbetec.assistant.knowledge.store.ImageEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref
import app.motion.d6_2
import w5.d

class SwitchingCollector : FlowCollector<Any?> {
    /**
     * Selects the body in emit; every value above 8 reaches the final branch.
     */
    val caseIndex: Int
    val capture1: Any?
    val capture2: Any?
    constructor(caseIndex: Int, capture1: Any?, capture2: Any?) {
        this.caseIndex = caseIndex
        this.capture1 = capture1
        this.capture2 = capture2
    }
    /**
     * Builds the action-then-forward collector, which always uses case 3, with the downstream in
     * capture1 and the action in capture2.
     */
    constructor(downstream: FlowCollector<Any?>, action: suspend (Any?) -> Unit) {
        caseIndex = 3
        this.capture1 = downstream
        this.capture2 = action
    }
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val interaction = value as s.j_2
                val target = capture2 as l1_2
                val active = capture1 as j.g0_2
                // active holds interactions still in progress: h_2, d_2 and m_2 are added, and
                // each of i_2, e_2, n_2 and l_2 removes the interaction held in its a; any other
                // type leaves the list alone but still makes the flags be recomputed and sent.
                if (interaction is s.h_2 || interaction is s.d_2 || interaction is s.m_2) {
                    active.a(interaction)
                } else {
                    if (interaction is s.i_2) {
                        active.j(interaction.a)
                    } else if (interaction is s.e_2) {
                        active.j(interaction.a)
                    } else if (interaction is s.n_2) {
                        active.j(interaction.a)
                    } else if (interaction is s.l_2) {
                        active.j(interaction.a)
                    }
                }
                val items = active.a
                val size = active.b
                // Flags are rebuilt from scratch on each event as a bit set, 1 for d_2, 2 for h_2
                // and 4 for m_2, so one h_2 and one m_2 in progress give 6, and an empty list
                // gives 0.
                var flags = 0
                for (index in 0 until size) {
                    val item = items[index] as s.j_2
                    if (item is s.h_2) {
                        flags = flags or 2
                    } else if (item is s.d_2) {
                        flags = flags or 1
                    } else if (item is s.m_2) {
                        flags = flags or 4
                    }
                }
                target.b.h(flags)
            }
            1 -> {
                val predicate = capture1 as suspend (Any?) -> Boolean
                val downstream = capture2 as FlowCollector<Any?>
                if (!predicate(value)) {
                    // The exception carries this collector as its owner so the operator collecting
                    // with it can recognise its own abort; the failing value is never forwarded.
                    throw AbortFlowException(this)
                }
                downstream.emit(value)
            }
            2 -> {
                val predicate = capture1 as suspend (Any?) -> Boolean
                val resultRef = capture2 as Ref.ObjectRef<Any?>
                // The first value matching the predicate is stored before aborting; if nothing
                // matches, resultRef keeps whatever it held before.
                if (predicate(value)) {
                    resultRef.element = value
                    throw AbortFlowException(this)
                }
            }
            3 -> {
                val downstream = capture1 as FlowCollector<Any?>
                val action = capture2 as suspend (Any?) -> Unit
                // The action finishes before the value is forwarded, and an exception from it
                // keeps the value from reaching downstream.
                action(value)
                downstream.emit(value)
            }
            4 -> {
                val repository = capture2 as app.knowledge.ImageStore
                val downstream = capture1 as FlowCollector<Any?>
                // The emitted value is ignored: each emission reloads all images, sorts them with
                // EntityComparator(0) and emits the whole mapped list as one value.
                val sorted = repository.imageBox.all.sortedWith(app.knowledge.EntityComparator(0))
                val items = ArrayList<Any?>(sorted.size)
                for (entity in sorted) {
                    items.add(app.knowledge.ImageStore.toLibraryImage(entity as ImageEntity))
                }
                downstream.emit(items)
            }
            5 -> {
                val repository = capture2 as app.knowledge.DatasetRepository
                val downstream = capture1 as FlowCollector<Any?>
                // Works like the image case but for datasets, sorted with EntityComparator(2).
                val sorted = repository.datasetBox.all.sortedWith(app.knowledge.EntityComparator(2))
                val items = ArrayList<Any?>(sorted.size)
                for (entity in sorted) {
                    items.add(app.knowledge.DatasetRepository.toInfo(entity as DatasetEntity))
                }
                downstream.emit(items)
            }
            6 -> {
                // The value is packed as two 32-bit halves in one Long; masking with
                // 0x7fffffff7fffffffL clears the top bit of each half before the comparison with
                // the marker.
                val incoming = (value as n1.b_2).a
                val animation = capture1 as m.c_2
                // Only when both the current and incoming values differ from the marker and their
                // low halves differ as floats is a b2.j0_2 block handed to ee.f0_2.z on the
                // captured scope; in every other case the incoming value is set directly through
                // animation.e.
                val current = (animation.d() as n1.b_2).a and 0x7fffffff7fffffffL
                // 9205357640488583168L is the packed pair of NaN floats that marks an unspecified value
                if (current != 9205357640488583168L && (0x7fffffff7fffffffL and incoming) != 9205357640488583168L && Float.fromBits((((animation.d() as n1.b_2).a) and 0xffffffffL).toInt()) != Float.fromBits((incoming and 0xffffffffL).toInt())) {
                    ee.f0_2.z(capture2 as ee.c0_2, null, null, b2.j0_2(animation, incoming, null), 3)
                } else {
                    animation.e(n1.b_2(incoming))
                }
            }
            7 -> {
                val interaction = value as s.j_2
                val node = capture1 as n0.a_2
                // o_2 events bypass the layer: they go to node.N0 when node.M is true and to
                // node.N otherwise.
                if (interaction is s.o_2) {
                    if (node.M) {
                        node.N0(interaction)
                    } else {
                        node.N.a(interaction)
                    }
                } else {
                    val scope = capture2 as ee.c0_2
                    var layer = node.J
                    // The layer is created on the first event that is not o_2, from node.F and
                    // node.I with an empty list, and h2.k_2.m(node) is called once at that point.
                    if (layer == null) {
                        val bounded = node.F
                        val invalidate = node.I
                        layer = b2.z_2()
                        layer.a = bounded
                        layer.b = invalidate
                        layer.c = m.d_2.a(0.0f)
                        layer.d = ArrayList<Any?>()
                        h2.k_2.m(node)
                        node.J = layer
                    }
                    val interactions = layer.d as ArrayList<Any?>
                    // h_2, d_2 and b_2 add an entry, while i_2, e_2, c_2 and a_2 remove the
                    // interaction carried in their a; any other type returns before the layer is
                    // touched further.
                    if (interaction is s.h_2) {
                        interactions.add(interaction)
                    } else if (interaction is s.i_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is s.d_2) {
                        interactions.add(interaction)
                    } else if (interaction is s.e_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is s.b_2) {
                        interactions.add(interaction)
                    } else if (interaction is s.c_2) {
                        interactions.remove(interaction.a)
                    } else if (interaction is s.a_2) {
                        interactions.remove(interaction.a)
                    } else {
                        return
                    }
                    // Only the most recent remaining entry counts, and nothing starts unless it
                    // differs from the one recorded in layer.e, so events that leave the same
                    // entry on top are ignored.
                    val latest = interactions.lastOrNull() as s.j_2?
                    if (layer.e != latest) {
                        if (latest != null) {
                            (layer.b as o0.j0_2).invoke()
                            val hovered = latest is s.h_2
                            // Alpha targets are 0.08 for h_2, 0.1 for d_2 and 0.16 for b_2; adding
                            // d_2 after h_2 gives 0.1, and removing it again returns to 0.08.
                            val targetAlpha = if (hovered) 0.08f else (if (latest is s.d_2) 0.1f else (if (latest is s.b_2) 0.16f else 0.0f))
                            // d_2 and b_2 switch to m.n1_2 with 45; every other entry keeps
                            // n0.f_2.a.
                            var spec = n0.f_2.a
                            if (!hovered) {
                                if (latest is s.d_2) {
                                    val easing = m.x_2.b
                                    spec = m.n1_2(45, easing, 2)
                                } else if (latest is s.b_2) {
                                    val easing = m.x_2.b
                                    spec = m.n1_2(45, easing, 2)
                                }
                            }
                            ee.f0_2.z(scope, null, null, ac.g_2(layer, targetAlpha, spec, null), 3)
                        } else {
                            val previous = layer.e as s.j_2?
                            var spec = n0.f_2.a
                            // The condition reduces to previous being b_2, the only case that gets
                            // m.n1_2 with 150 when the list empties.
                            if (previous !is s.h_2 && previous !is s.d_2 && previous is s.b_2) {
                                val easing = m.x_2.b
                                spec = m.n1_2(150, easing, 2)
                            }
                            ee.f0_2.z(scope, null, null, n0.g_2(layer, spec, null, 1), 3)
                        }
                        // Recorded after the change is started, so the next event compares against
                        // it.
                        layer.e = latest
                    }
                }
            }
            8 -> {
                val interaction = value as s.j_2
                val pressCount = capture1 as Ref.IntRef
                // m_2 increments the count and n_2 or l_2 decrement it; two m_2 followed by one
                // n_2 leave 1, which still counts as pressed.
                if (interaction is s.m_2) {
                    pressCount.element++
                } else if (interaction is s.n_2) {
                    pressCount.element--
                } else if (interaction is s.l_2) {
                    pressCount.element--
                }
                val pressed = pressCount.element > 0
                val indicator = capture2 as d6_2
                // H is written and h2.k_2.n is called only when the pressed state flips, not on
                // every event.
                if (indicator.H != pressed) {
                    indicator.H = pressed
                    h2.k_2.n(indicator)
                }
            }
            else -> {
                // Every remaining case casts the value to w5.c_2 and passes it, together with
                // capture2, to capture1.d.
                val event = value as w5.c_2
                (capture1 as w5.f_2).d(capture2 as a6.p_2, event)
            }
        }
    }
}
