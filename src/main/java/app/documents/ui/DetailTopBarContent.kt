/*
 * Draws the detail top bar. A progress indicator shows while loading, followed by an action
 * button. The button is enabled only when it is not loading, the bar is enabled, the query is not
 * blank and some draft has text. Its click handler is either a freshly built ClickAction or the
 * value returned by L.
 */
package app.documents.ui

import app.actions.ClickAction
import app.theme.Colors
import imagevector.IconPresets

class DetailTopBarContent(
    private val loading: Boolean,
    private val enabled: Boolean,
    private val prompts: f1.s_2<Draft>,
    private val viewModel: LibraryViewModel,
    private val query: r0.v0_2,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val composer = arg2 as r0.e0_2
        val changed = arg3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
            if (loading) {
                composer.X(894637837)
                o0.a4_2.a(u.v1_2.g(h1.l_2.a, 24), 0L, 2, 0L, 0, 0f, composer, 390, 58)
            } else composer.X(1964033560)
            composer.p(false)
            val icon = null
            val divider = o0.p_2.a(Colors.accent, o1.s_2.c, composer)
            val text = query.value as String
            var empty = false
            // Enabled only when there is a query and at least one non-blank draft.
            if (!loading && enabled && !text.isBlank()) {
                empty = prompts.any { !it.block.text.isBlank() }
            }
            val prompt = composer.h(viewModel) or composer.f(query) or composer.f(prompts)
            val rememberedValue = composer.L()
            // A new ClickAction is built and passed to h0 when any h or f check returned true, or
            // when L returned r0.j_2.a. Otherwise the value from L is reused.
            val next = if (prompt || rememberedValue === r0.j_2.a) ClickAction(6, viewModel, prompts, query).also { composer.h0(it) } else rememberedValue
            o0.c4.b(next as () -> Unit, null, empty, icon, divider, null, null, null, ZERO_INDEX, composer, 805309440, 482)
        } else composer.R()
        return Unit
    }
}
