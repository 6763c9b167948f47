/*
 * Renders one of two composable bodies, depending on which constructor built the object. With
 * variant 0, l reads its second argument as a pages destination. A detail destination shows the
 * remembered matching page, an editor destination shows the editor, and null places the pages list
 * in the container under the key "pages". With variant 1, l reads its second argument as an Int
 * step and draws a column with the emblem, a title, a subtitle and a form. That form is either the
 * activation form or the key entry card plus setup actions. Several fields hold different types in
 * each variant and are cast back inside l.
 */
package app.setup

import actions.KeyEntryContent
import com.garbetec.assistant.R
import app.motion.a6_2
import pages.Page
import pages.PagesScreens
import app.documents.ui.LibraryViewModel
import r0.b1_2
import r0.k2
import r0.v0_2
import theme.Palette
import u.v1_2
import widgets.Widgets

/**
 * Content lambda for two animated screens: variant 0 renders the pages destinations,
 * variant 1 renders the setup screen (activation code or Gemini key step).
 */
class SetupContent : ud.g_2 {
    /**
     * Set by the constructor: 0 for the pages constructor and 1 for the setup constructor. l
     * treats any value other than 0 as the setup branch.
     */
    val variant: Int
    /**
     * Holds the PagesViewModel in variant 0 and the b1_2 status in variant 1, and l casts it back
     * to the type for its variant.
     */
    val model: Any
    /**
     * Holds an e1.c_2 container in variant 0 and the first k2 flow in variant 1.
     */
    val host: Any
    val pageState: v0_2
    val active: Boolean
    /**
     * Holds an ee.c0_2 scope in variant 0 and the second k2 flow in variant 1.
     */
    val scope: Any
    /**
     * Holds an o0.p0_2 drawer state in variant 0 and, in variant 1, the v0_2 action state that is
     * handed to SetupActions.
     */
    val drawer: Any
    val panelState: v0_2
    val viewModel: SetupViewModel

    constructor(
        pagesViewModel: LibraryViewModel,
        host: e1.c_2,
        pageState: v0_2,
        active: Boolean,
        scope: ee.c0_2,
        drawer: o0.p0_2,
        panelState: v0_2,
        viewModel: SetupViewModel,
    ) {
        variant = 0
        model = pagesViewModel
        this.host = host
        this.pageState = pageState
        this.active = active
        this.scope = scope
        this.drawer = drawer
        this.panelState = panelState
        this.viewModel = viewModel
    }

    constructor(
        active: Boolean,
        status: b1_2,
        viewModel: SetupViewModel,
        pageState: v0_2,
        panelState: v0_2,
        firstFlow: k2,
        secondFlow: k2,
        actionState: v0_2,
    ) {
        variant = 1
        this.active = active
        model = status
        this.viewModel = viewModel
        this.pageState = pageState
        this.panelState = panelState
        host = firstFlow
        scope = secondFlow
        drawer = actionState
    }

    override fun l(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        when (variant) {
            0 -> {
                val pagesViewModel = model as LibraryViewModel
                val container = host as e1.c_2
                val coroutineScope = scope as ee.c0_2
                val drawerState = drawer as o0.p0_2
                // The destination may be null, and null is the only case that shows the pages list
                // rather than a detail or an editor.
                val destination = o2 as PagesDestination?
                val composer = o3 as r0.e0_2
                if (destination is PageDetailDestination) {
                    composer.X(-2090853287)
                    // A fresh one-slot array is built only when L() returns r0.j_2.a, and
                    // otherwise the array stored earlier is reused. This reuse is what lets the
                    // last page survive a cleared selection.
                    var remembered = composer.L()
                    if (remembered === r0.j_2.a) {
                        remembered = arrayOfNulls<Page>(1)
                        composer.h0(remembered)
                    }
                    // Holds the last matching page so the detail stays drawn while the selection clears.
                    @Suppress("UNCHECKED_CAST")
                    val lastPage = remembered as Array<Page?>
                    var value = pageState.value as Page?
                    if (value != null) {
                        // A selected page counts only when its id equals the destination's id.
                        // For example, a selected page with id 7 under a destination for id 9 is
                        // dropped, and lastPage keeps whatever it held before.
                        if (value.id != destination.id) {
                            value = null
                        }
                        if (value != null) {
                            lastPage[0] = value
                        }
                    }
                    val page = lastPage[0]
                    // If no matching page has ever been seen, nothing is drawn for the detail.
                    if (page == null) {
                        composer.X(-2090556060)
                    } else {
                        composer.X(-2090556059)
                        PagesScreens.pageDetail(pagesViewModel, page, v1_2.c, composer, 384)
                    }
                    composer.p(false)
                    composer.p(false)
                } else if (destination is PageEditorDestination) {
                    composer.X(1318039897)
                    PagesScreens.pageEditor(pagesViewModel, destination.id, v1_2.c, composer, 384)
                    composer.p(false)
                } else {
                    if (destination != null) {
                        composer.X(1318026771)
                        composer.p(false)
                        // A non-null destination that is neither a detail nor an editor
                        // destination ends in a8.b0_2 being thrown.
                        throw a8.b0_2(5)
                    }
                    composer.X(1318044578)
                    container.b(
                        "pages",
                        b1.n_2.d(
                            90048293,
                            PageContent(active, coroutineScope, drawerState, panelState, viewModel, pagesViewModel),
                            composer,
                        ),
                        composer,
                        54,
                    )
                    composer.p(false)
                }
                return Unit
            }
            else -> {
                val status = model as b1_2
                val firstFlow = host as k2
                val secondFlow = scope as k2
                val actionState = drawer as v0_2
                // Only step 1 selects the activation screen. Any other value, for example 2, falls
                // through to the Gemini key texts and form below.
                val step = o2 as Int
                val composer = o3 as r0.e0_2
                val modifierRoot = h1.l_2.a
                val columnModifier = v1_2.b(modifierRoot, 1.0f)
                val alignment = h1.b_2.D
                val measurePolicy = u.t_2.a(u.h_2.c, alignment, composer, 48)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val modifier = h1.a_2.c(columnModifier, composer)
                val factory = h2.f_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                r0.p_2.B(measurePolicy, composer, h2.f_2.f)
                r0.p_2.B(localMap, composer, h2.f_2.e)
                r0.p_2.B(compositeKeyHash, composer, h2.f_2.g)
                r0.p_2.x(composer, h2.f_2.h)
                r0.p_2.B(modifier, composer, h2.f_2.d)
                // Vertical spacers of 36, 20, 6, 28 and 12 units separate the emblem, title,
                // subtitle, form card and actions card.
                u.b_2.f(v1_2.c(modifierRoot, 36f), composer)
                o.n_2.c(
                    a.a_2.C(R.drawable.garbetec_emblem, composer), "Aster", v1_2.g(modifierRoot, 88f), null, null, 0.0f,
                    composer, 440, 120,
                )
                u.b_2.f(v1_2.c(modifierRoot, 20f), composer)
                val title = if (step == 1) "Activate Aster" else "Add your Gemini key"
                a6_2.b(
                    title, null, Palette.onSurface, h7.g_2.H(24), w2.j_2.f, null, 0L, d3.k_2(3), 0L, 0, false, 0, 0,
                    null, composer, 1597824, 0, 261034,
                )
                u.b_2.f(v1_2.c(modifierRoot, 6f), composer)
                val subtitle = if (step == 1) "Enter the code from your email." else "It stays on this phone."
                a6_2.b(
                    subtitle, null, Palette.subtle, h7.g_2.H(14), null, null, 0L, d3.k_2(3), 0L, 0, false, 0, 0, null,
                    composer, 24960, 0, 261098,
                )
                u.b_2.f(v1_2.c(modifierRoot, 28f), composer)
                val assistant = viewModel
                if (step == 1) {
                    composer.X(-1185820078)
                    // The activation form gets status and pageState, while the key entry content
                    // gets panelState and both k2 flows.
                    Widgets.formCard(
                        null, b1.n_2.d(987541205, ActivationForm(active, status, assistant, pageState), composer),
                        composer, 48, 1,
                    )
                    composer.p(false)
                } else {
                    composer.X(-1185040335)
                    Widgets.formCard(
                        null,
                        b1.n_2.d(-520144468, KeyEntryContent(assistant, panelState, firstFlow, secondFlow, 3), composer),
                        composer, 48, 1,
                    )
                    u.b_2.f(v1_2.c(modifierRoot, 12f), composer)
                    // The setup actions card appears only on the key step, below the key form, and
                    // it is driven by actionState.
                    Widgets.card(null, b1.n_2.d(115377572, SetupActions(actionState, 2), composer), composer, 48)
                    composer.p(false)
                }
                composer.p(true)
                return Unit
            }
        }
    }
}
