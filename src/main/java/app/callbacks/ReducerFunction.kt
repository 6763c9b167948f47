/*
 * Holds many two-argument callbacks in one function class, where the constructor's kind picks the
 * branch and each branch casts its arguments to the types it expects. Several branches have a fold
 * shape, with o1 as the accumulator and o2 as the next element: rebuilding contexts, counting
 * matches, keeping the first match, filling arrays and joining text. Other branches read one field
 * from o2, call an indexed method on o1, or convert values with a scope before pairing them.
 * Passing arguments that don't fit the kind fails with a ClassCastException.
 */
package app.callbacks

// Two-argument callbacks that share one class; [kind] picks the body.
public class ReducerFunction(public val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(o1: Any?, o2: Any?): Any? {
        var o3 = o1
        return when (kind) {
            // Kind 0 passes the dispatcher's X the given throwable, or a new cancellation
            // exception when that throwable is null.
            0 -> {
                val l1 = o1 as ScopedContext
                val e = o2 as Throwable?
                l1.dispatcher.X(
                    e
                        ?: java.util.concurrent.CancellationException(
                            "DataStore scope was cancelled before updateData could complete"
                        )
                )
                Unit
            }
            1 -> {
                val l2 = o2 as b0.l2_2
                h7.g_2.L(l2.a.g(), l2.f.value === q.d2.Vertical)
            }
            2 -> {
                val e = o2 as e1.e_2
                // Walks the control bytes of the holder's hash table and stores each live entry's saved values.
                val map = e.a
                val b = e.b

                val b2 = b.b
                val c = b.c
                val a2 = b.a

                // The last control word walked has index size minus two, so arrays shorter than
                // two words skip the walk.
                val i1 = a2.size - 2
                if (i1 >= 0) {
                    var i2 = 0
                    while (true) {
                        var l = a2[i2]

                        if ((l.inv() shl 7) and l and -9187201950435737472L.inv().inv() and (0x8080808080808080UL).toLong() != -9187201950435737472L) {
                            // Gives 8 slots for every word before the last one walked and 7 for
                            // that one: with i1 = 3, i2 = 0 gives 8 and i2 = 3 gives 7.
                            val i3 = 8 - ((i2 - i1).inv() ushr 31)
                            for (i4 in 0 until i3) {
                                // A control byte below 128 marks a filled slot. Its index is the
                                // word index times eight plus the byte position, so word 2, byte 5
                                // is slot 21.
                                if ((l and 0xFF) < 128L) {
                                    val i5 = (i2 shl 3) + i4
                                    val o4 = b2[i5]
                                    val m = (c[i5] as e1.f_2).e()
                                    // An empty saved result removes the key instead of storing it.
                                    if (m.isEmpty()) {
                                        map.remove(o4)
                                    } else {
                                        map.put(o4, m)
                                    }
                                }
                                l = l shr 8
                            }
                            // A word with fewer than eight slots ends the walk.
                            if (i3 != 8) break
                        }

                        if (i2 == i1) break
                        i2++
                    }
                }
                // An empty map is returned as null.
                if (map.isEmpty()) null else map
            }
            3 -> o2
            // Kind 4 returns the first argument, which must be a Boolean.
            4 -> {
                val b = o1 as Boolean
                b
            }
            5 -> {
                val e = o1 as kotlin.coroutines.CoroutineContext
                val e1 = o2 as kotlin.coroutines.CoroutineContext.Element
                e.plus(e1)
            }
            6 -> { // Context.plus
                val e = o1 as kotlin.coroutines.CoroutineContext
                val e1 = o2 as kotlin.coroutines.CoroutineContext.Element
                e.plus(e1)
            }
            7 -> {
                val e = o1 as Int
                e + 1
            }
            // Counts matching elements. A non-Int accumulator counts as 1, and a zero accumulator
            // is replaced by the element itself. So 0 followed by a match gives that element, and
            // a further match gives 2. Other elements leave the accumulator unchanged.
            8 -> {
                val e = o2 as kotlin.coroutines.CoroutineContext.Element
                if (e is je.w_2) {
                    val b = o1 as? Int ?: 1
                    o3 = if (b == 0) e else b + 1
                }
                o3
            }
            // Keeps the first je.w_2 element met and ignores every later one.
            9 -> {
                var w = o1 as je.w_2?
                val e = o2 as kotlin.coroutines.CoroutineContext.Element
                if (w == null) {
                    w = if (e is je.w_2) e else null
                }
                w
            }
            // Stores the element's b result and the element itself at slot d of the two arrays,
            // then advances d, so both arrays must have room at d.
            10 -> {
                val e = o1 as je.z_2
                val e1 = o2 as kotlin.coroutines.CoroutineContext.Element
                if (e1 is je.w_2) {
                    val b = e1.b(e.a)
                    e.b[e.d] = b
                    val c = e.c
                    val e0 = e.d
                    e.d = e0 + 1
                    c[e0] = e1
                }
                e
            }
            // Joins with a comma: an empty accumulator and element x give x, while accumulator a
            // and element x give a, x.
            11 -> {
                val s = o1 as String
                val e = o2 as kotlin.coroutines.CoroutineContext.Element
                if (s.length == 0) e.toString() else "$s, $e"
            }
            // Removes the element's key first. If nothing remains, the element stands alone.
            // Otherwise the entry under kotlin.coroutines.ContinuationInterceptor.Key, when present, is moved outermost so that it
            // wraps the element and the rest.
            12 -> {
                val h = o1 as kotlin.coroutines.CoroutineContext
                val e = o2 as kotlin.coroutines.CoroutineContext.Element
                var h1: kotlin.coroutines.CoroutineContext = e
                val h3 = h.minusKey(e.key)
                val a = kotlin.coroutines.EmptyCoroutineContext
                if (h3 != a) {
                    val a2 = kotlin.coroutines.ContinuationInterceptor.Key
                    val interceptor = h3.get(a2)
                    h1 = if (interceptor == null)
                        kd.b_2(e, h3)
                    else {
                        val h4 = h3.minusKey(a2)
                        if (h4 == a)
                            kd.b_2(interceptor, h1)
                        else
                            kd.b_2(
                                interceptor,
                                kd.b_2(
                                    e,
                                    h4
                                )
                            )
                    }
                }
                h1
            }
            13 -> {
                val w1 = o2 as o.w1_2
                w1.a.g()
            }
            14 -> {
                val p0 = o2 as o0.p0_2
                p0.b.d.value as o0.q0_2
            }
            // Kinds 15 to 18 each call one method on o1 with the Int index held in o2.
            15 -> {
                val receiver = o1 as f2.p0_2
                val index = o2 as Int
                receiver.a0(index)
            }
            16 -> {
                val receiver = o1 as f2.p0_2
                val index = o2 as Int
                receiver.Y(index)
            }
            17 -> {
                val receiver = o1 as f2.p0_2
                val index = o2 as Int
                receiver.f(index)
            }
            18 -> {
                val receiver = o1 as f2.p0_2
                val index = o2 as Int
                receiver.S(index)
            }
            19 -> {
                val w4 = o2 as o0.u4_2
                w4.d.c.value as o0.v4_2
            }
            // Draws the text only when composer.O returns true for the low bits of changed;
            // otherwise composer.R is called.
            20 -> {
                val composer = o1 as r0.e0_2
                val changed = o2 as Int
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    o0.a6_2.b(
                        "How to get your key",
                        null,
                        0L,
                        0L,
                        w2.j_2.f, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078
                    )
                } else {
                    composer.R()
                }
                Unit
            }
            // Kinds 21, 24, 26 and 28 pass each value through s2.c0_2.a with the given scope
            // before pairing or listing the results.
            21 -> {
                val scope = o1 as e1.b_2
                val g = o2 as s2.g_2
                h7.g_2.g(g.b, s2.c0_2.a(g.a, s2.c0_2.a, scope))
            }
            22 -> {
                val l = o2 as d3.l_2
                l.a
            }
            23 -> {
                val p = o2 as d3.p_2
                h7.g_2.g(p.a, p.b)
            }
            24 -> {
                val scope = o1 as e1.b_2
                val q = o2 as d3.q_2
                val a = q.a
                val o = e3.o_2(a)
                val v = s2.c0_2.v
                h7.g_2.g(s2.c0_2.a(o, v, scope), s2.c0_2.a(e3.o_2(q.b), v, scope))
            }
            25 -> {
                val j = o2 as w2.j_2
                j.a
            }
            26 -> {
                val scope = o1 as e1.b_2
                val l = o2 as s2.l_2
                h7.g_2.g(l.a, s2.c0_2.a(l.b, s2.c0_2.i, scope))
            }
            27 -> {
                val a2 = o2 as d3.a_2
                a2.a
            }
            28 -> {
                val scope = o1 as e1.b_2
                val list = o2 as List<s2.e_2>
                // The list is sized to the input and gets one converted entry per element, in
                // order.
                val arrayList = ArrayList<Any?>(list.size)
                list.forEach { arrayList.add(s2.c0_2.a(it, s2.c0_2.b, scope)) }
                arrayList
            }
            else -> {
                // Splits the packed Long into its high and low 32 bits, so 0x0000000500000003
                // gives 5 and 3.
                val l0 = o2 as s2.l0_2
                h7.g_2.g((l0.a shr 32).toInt(), (l0.a and 4294967295L).toInt())
            }
        }
    }
}
