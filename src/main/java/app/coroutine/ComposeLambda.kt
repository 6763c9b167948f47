/*
 * Builds composable lambdas. One emits a text layout node from a measure policy, then shows or
 * hides the selection handles and, in Cursor mode, the cursor. The other two forward their
 * captured arguments to a button and an entry-row composable with adjusted change flags.
 */
package app.coroutine

import app.coroutine.g1_2
import app.coroutine.j1_2
import app.coroutine.n0_2
import app.coroutine.x0_2
import app.motion.c4
import screens.EntryRows

/**
 * The body runs only when composer.O returns true for the lowest bit of changed and the test that
 * the low two bits are not 2. Otherwise only composer.R() is called.
 */
fun ComposeLambda(
    selection: m0.d1_2,
    state: j1_2,
    enabled: Boolean,
    scope: (Any?) -> Unit,
    style: x2.x_2,
    layout: x2.q_2,
    composeWordsCut: e3.c_2,
    composeTextAutoSize: Int
) = { composer: r0.e0_2, changed: Int ->
    var showHandles = true
    if (composer.O(changed and 1, (changed and 3) != 2)) {
        val measurePolicy = n0_2(
            state,
            scope,
            style,
            layout,
            composeWordsCut,
            composeTextAutoSize,
        )
        val compoundKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val modifier = h1.a_2.c(h1.l_2.a, composer)
        val factory = h2.f_2.b
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        r0.p_2.B(measurePolicy, composer, h2.f_2.f)
        r0.p_2.B(localMap, composer, h2.f_2.e)
        r0.p_2.B(compoundKeyHash, composer, h2.f_2.g)
        r0.p_2.x(composer, h2.f_2.h)
        r0.p_2.B(modifier, composer, h2.f_2.d)
        composer.p(true)
        // Handles are shown only while the text field is laid out and the field is enabled
        if (state.a() != x0_2.None && state.c() != null) {
            // The !! holds because the check just above saw state.c() as non-null.
            val coordinates = state.c()!!
            if (!coordinates.M() || !enabled) {
                showHandles = false
            }
        } else {
            showHandles = false
        }
        g1_2.h(selection, showHandles, composer, 0)
        // Only Cursor mode on an enabled field calls g1_2.i. Each branch passes its own constant
        // to composer.X before composer.p(false).
        if (state.a() == x0_2.Cursor && enabled) {
            composer.X(-714666198)
            g1_2.i(selection, composer, 0)
            composer.p(false)
        } else {
            composer.X(-714589318)
            composer.p(false)
        }
    } else {
        composer.R()
    }
}

/**
 * The lambda's own Int argument is ignored. The flags always come from r0.p_2.D applied to the
 * fixed constant.
 */
fun ComposeContentLambda(
    onClick: () -> Unit,
    modifier: h1.o_2,
    enabled: Boolean,
    shape: o1.o0_2,
    colors: o0.o_2,
    contentPadding: u.k1_2,
    content: b1.h_2,
    defaultsMask: Int,
) = { composer: r0.e0_2, _: Int ->
    val updatedChanged = r0.p_2.D(805306369)
    c4.i(onClick, modifier, enabled, shape, colors, contentPadding, content, composer, updatedChanged, defaultsMask)
}

/**
 * The flags are derived from changedFlags with bit 0 forced on, so changedFlags 6 gives
 * r0.p_2.D(7).
 */
fun ComposeEntryRowLambda(
    title: String,
    summary: String,
    value: String,
    enabled: Boolean,
    hint: String,
    trailing: (r0.e0_2, Int) -> Unit,
    onClick: () -> Unit,
    changedFlags: Int,
) = { composer: r0.e0_2, _: Int ->
    val updatedChanged = r0.p_2.D(changedFlags or 1)
    EntryRows.entryRow(title, summary, value, enabled, hint, trailing, onClick, composer, updatedChanged)
}
