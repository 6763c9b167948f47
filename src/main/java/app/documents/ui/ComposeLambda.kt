/*
 * Packs several small callbacks into one class. They are a draft key selector, three bodies that
 * emit UI and return Unit, an extractor for two paired values, a map extractor and two opposite
 * comparators over catalog entries.
 */
package app.documents.ui

import app.catalog.CatalogEntry
import app.icons.Icons
import app.ordering.Ordering
import app.theme.Colors
import app.ui2.showTopBar

/** Two-argument lambdas whose body is chosen by [kind]. */
class ComposeLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        // The draft id is returned and the first argument is ignored.
        0 -> (arg2 as Draft).id
        1 -> Unit.also { showTopBar(r0.p_2.D(1), arg1 as r0.e0_2) }
        2 -> Unit.also {
            val c = arg1 as r0.e0_2
            val changed = arg2 as Int
            // The second argument to O is false only when the low two bits of changed equal 2. For
            // example, changed 6 gives 6 and 3 = 2, so the argument is false.
            if (c.O(changed and 1, (changed and 3) != 2)) {
                o0.a6_2.b("GARBETEC-XXXX-XXXX-XXXX", null, 0L, 0L, null, w2.q_2.c, h7.g_2.H(1), null, 0L, 0, false, 0, 0, null, c, 100663302, 0, 261758)
            } else c.R()
        }
        3 -> Unit.also {
            val c = arg1 as r0.e0_2
            val changed = arg2 as Int
            if (c.O(changed and 1, (changed and 3) != 2)) {
                o0.i1_2.b(Icons.close.value, "Close picture", u.v1_2.g(h1.l_2.a, 26), Colors.error, c, 3504, 0)
            } else c.R()
        }
        4 -> {
            val state = arg2 as w.o_2
            listOf((state.e.b as r0.b1_2).g(), (state.e.c as r0.b1_2).g())
        }
        5 -> {
            val map = (arg2 as x.l0_2).e()
            // An empty map comes back as null, so callers see it as absent.
            if (map.isEmpty()) null else map
        }
        // The first ordinal maps to -1, the third to 1 and any other to 0. The fallback kind swaps
        // the signs, which gives the reverse order.
        6 -> when (Ordering.compare(arg1 as CatalogEntry, arg2 as CatalogEntry).ordinal) {
            0 -> -1
            2 -> 1
            else -> 0
        }
        else -> when (Ordering.compare(arg1 as CatalogEntry, arg2 as CatalogEntry).ordinal) {
            0 -> 1
            2 -> -1
            else -> 0
        }
    }
}
