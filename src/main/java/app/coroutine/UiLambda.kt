/*
 * Holds several unrelated callback bodies behind one three-argument function type: caseId picks
 * the body that invoke runs, and captured and extra are cast to whatever that body needs. Most
 * bodies treat p2 as the composer and p3 as an Int of change bits, and emit UI through a6_2.b text
 * calls, layout nodes and stored values. Case 1 instead reads its three arguments as a span, a
 * start offset and an end offset, and writes a typeface span. Case 2 only forwards to je.b_2.a.
 * Stored values follow one pattern: the value from L is compared by identity with r0.j_2.a, and it
 * is rebuilt and passed to h0 when they match or when a tracked input reports a change. The
 * constructor arguments must suit the case, because a mismatch fails at the first cast with
 * ClassCastException.
 */
package app.coroutine

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import badges.Badges
import buttons.Buttons
import datasets.DatasetItem
import datasets.DatasetStatus
import knowledge.DatasetController
import knowledge.DatasetRows
import knowledge.RetryAction
import app.motion.a6_2
import app.motion.c4
import app.motion.m6_2
import app.motion.n6_2
import releases.ReleaseInfo
import theme.AppColors
import theme.AppShapes
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Several composable lambdas sharing one class; [caseId] selects the body.
 */
class UiLambda(
    val caseId: Int,
    val captured: Any?,
    val extra: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Any caseId outside 0 to 7, such as 8 or -1, falls to the else body, which expects an icon
     * and a String. Every branch returns Unit except cases 0 and 3, which return the value they
     * build.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseId) {
            0 -> {
                val state = captured as b0.b2_2
                val interactionSource = extra as s.k_2
                val composer = p2 as r0.e0_2

                // The X call here is matched by the p(false) just before the return. Any early
                // return added between them would leave X without its matching p call.
                composer.X(-102778667)
                var rememberedScope = composer.L()
                val empty = r0.j_2.a
                // The scope is built only once: r0.p_2.l runs, and its result goes to h0, only
                // while the stored value is the r0.j_2.a marker.
                if (rememberedScope === empty) {
                    rememberedScope = r0.p_2.l(composer)
                    composer.h0(rememberedScope)
                }
                val coroutineScope = rememberedScope as ee.c0_2

                var rememberedHolder = composer.L()
                if (rememberedHolder === empty) {
                    // The holder starts as null and has no rebuild condition, so the same object
                    // reaches both the a4.t1_2 handler and the b0.g2_2 handler.
                    rememberedHolder = r0.p_2.u(null)
                    composer.h0(rememberedHolder)
                }
                val holder = rememberedHolder as r0.v0_2

                // Unlike the values above, latestState is taken from state on every pass. A change
                // in it is one of the triggers for rebuilding the pointer handler further down.
                val latestState = r0.p_2.z(state, composer)

                // The a4.t1_2 handler is rebuilt only when interactionSource differs from the
                // previous pass. A new source therefore gets a handler bound to it and to the same
                // holder.
                val sourceChanged = composer.f(interactionSource)
                var handlerFn = composer.L()
                if (sourceChanged || handlerFn === empty) {
                    handlerFn = a4.t1_2(12, holder, interactionSource)
                    composer.h0(handlerFn)
                }

                r0.p_2.d(interactionSource, handlerFn as (Any?) -> Any?, composer)

                // The non-short-circuit or makes all three checks run on every pass. The sequence
                // of calls stays the same whatever the first check returns, whereas || would skip
                // the later checks once one was true.
                val handlerChanged = composer.h(coroutineScope) or composer.f(interactionSource) or
                    composer.f(latestState)

                var rememberedHandler = composer.L()
                if (handlerChanged || rememberedHandler === empty) {
                    rememberedHandler = b0.g2_2(coroutineScope, holder, interactionSource, latestState)
                    composer.h0(rememberedHandler)
                }

                val handler = rememberedHandler as PointerInputEventHandler
                // The returned modifier starts from h1.l_2.a and carries the stored handler
                // together with interactionSource.
                val pointerInputModifier = b2.h0_2.a(h1.l_2.a, interactionSource, handler)

                composer.p(false)
                return pointerInputModifier
            }
            1 -> {
                val spannableString = captured as Spannable
                val paragraph = extra as a3.c_2

                // In this case the three arguments are a span and its start and end offsets, not a
                // composer and change bits.
                val span = p1 as s2.e0_2
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = span.f
                // Missing span attributes fall back to fixed defaults: w2.j_2.d for weight and the
                // literal values for style and synthesis. A span that sets only a family still
                // resolves.
                val fontWeight = span.c ?: w2.j_2.d
                val fontStyle = span.d?.a ?: 0
                val fontSynthesis = span.e?.a ?: 65535
                val intrinsics = paragraph.b as a3.d_2
                // All four attributes go to the resolver held in intrinsics.e. The type of its
                // result decides where the Typeface is read from below.
                val resolved = (intrinsics.e as w2.e_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)

                val typeface: Typeface
                // A result that is not w2.s_2 is wrapped, together with the previous intrinsics.z,
                // in a new a3.m_2 and stored back into z. Each such span therefore adds one link
                // to that chain, and the Typeface comes from the new holder's d. A w2.s_2 result
                // carries the Typeface directly in a.
                if (resolved !is w2.s_2) {
                    val previous = intrinsics.z
                    val holder = a3.m_2(resolved, previous)
                    intrinsics.z = holder
                    typeface = holder.d as Typeface
                } else {
                    typeface = resolved.a as Typeface
                }

                // The span runs from start up to but not including end, so start 3 and end 8 style
                // characters 3 to 7.
                spannableString.setSpan(v2.b_2(typeface, 1), start, end, 33)
                return Unit
            }
            2 -> {
                // Only p3 is used here; p1 and p2 are ignored. extra is passed through unchanged,
                // together with the callback and the p3 context.
                val fn = captured as (Any?) -> Unit
                val context = p3 as kotlin.coroutines.CoroutineContext
                je.b_2.a(fn, extra, context)
                return Unit
            }
            3 -> {
                val targetProvider = captured as () -> Any?
                val fn = extra as (Any?) -> Any?

                val composer = p2 as r0.e0_2

                composer.X(759876635)
                var rememberedState = composer.L()
                val empty = r0.j_2.a
                // targetState is built from targetProvider only while the stored value is the
                // marker, so later passes keep the first state object.
                if (rememberedState === empty) {
                    rememberedState = r0.p_2.o(targetProvider)
                    composer.h0(rememberedState)
                }
                val targetState = rememberedState as r0.k2

                var tween = composer.L()
                // The animation's start value is read from targetState only when the animation is
                // first built, and later changes to targetState do not rebuild it. The launched
                // block below receives both targetState and anim.
                if (tween === empty) {
                    val state = (targetState.getValue() as n1.b_2).a
                    val initial = n1.b_2(state)
                    val converter = m0.p0_2.b
                    val threshold = m0.p0_2.c
                    val visibilityThreshold = n1.b_2(threshold)
                    tween = m.c_2(initial, converter, visibilityThreshold, 8)
                    composer.h0(tween)
                }

                val anim = tween as m.c_2

                val animChanged = composer.h(anim)
                var animLaunchScope = composer.L()
                // The a4.z_2 block is rebuilt only when anim changes identity. It is handed to
                // r0.p_2.g with Unit as its first argument, and that value is the same on every
                // pass.
                if (animChanged || animLaunchScope === empty) {
                    val block = a4.z_2(targetState, anim, null, 15, false)
                    composer.h0(block)
                    animLaunchScope = block
                }

                r0.p_2.g(Unit, composer, animLaunchScope as (Any?, Any?) -> Any?)
                // anim.c is read on every pass. A new m0.o0_2 provider is built only when anim.c
                // differs from the last pass, so fn receives a fresh lambda only then.
                val currentAmount = anim.c

                val amountChanged = composer.f(currentAmount)
                var valueProvider = composer.L()
                if (amountChanged || valueProvider === empty) {
                    valueProvider = m0.o0_2(currentAmount, 0)
                    composer.h0(valueProvider)
                }

                // fn must return an h1.o_2; any other result throws ClassCastException at this
                // cast.
                val result = fn.invoke(valueProvider as () -> Any?) as h1.o_2

                composer.p(false)
                return result
            }
            4 -> {
                val configure = captured as (Any?) -> Any?
                val configMap = extra as p.d_2
                val composer = p2 as r0.e0_2
                val changed = p3 as Int

                // The body runs only when O returns true for the two values taken from changed.
                // Otherwise R is called and nothing else happens. Cases 5 to 7 and the else case
                // use the same gate.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    var rememberedBuilder = composer.L()
                    // The builder is created once and then reused on every later pass.
                    if (rememberedBuilder === r0.j_2.a) {
                        rememberedBuilder = p.e_2()
                        composer.h0(rememberedBuilder)
                    }

                    val builder = rememberedBuilder as p.e_2
                    // Clearing the map first stops entries from the previous pass from piling up.
                    // After configure runs, the map holds only what configure added on this pass.
                    builder.a.clear()

                    configure.invoke(builder)
                    builder.a(configMap, composer, 0)
                } else {
                    composer.R()
                }

                return Unit
            }
            5 -> {
                val release = captured as ReleaseInfo
                val installedVersionCode = extra as Int?

                val composer = p2 as r0.e0_2
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = h1.l_2.a
                    // This opens the outer node built from rowPolicy, which is closed by the
                    // p(true) after the badge. Every node in this file uses the same order of
                    // calls: a0, then k or k0, then the B and x setters.
                    val rowModifier = u.v1_2.b(modifier, 1.0f)
                    val rowPolicy = u.q1_2.a(u.h_2.a, h1.b_2.A, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = h1.a_2.c(rowModifier, composer)
                    val nodeFactory = h2.f_2.b
                    // k with nodeFactory runs when S is true and k0 runs otherwise. The setters
                    // that follow run in both cases.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = h2.f_2.f
                    r0.p_2.B(rowPolicy, composer, setPolicy)
                    val setLocals = h2.f_2.e
                    r0.p_2.B(rowLocals, composer, setLocals)
                    val setHash = h2.f_2.g
                    r0.p_2.B(rowHash, composer, setHash)
                    val setKey = h2.f_2.h
                    r0.p_2.x(composer, setKey)
                    val setModifier = h2.f_2.d
                    r0.p_2.B(rowMaterialized, composer, setModifier)

                    // Constant weight check; never fails for 1.0
                    if (!(1.0f > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The inner node gets u.d1_2(1.0f, true) as its modifier. It holds the version
                    // text and the date text, and it closes at the p(true) after the date branch.
                    val weighted = u.d1_2(1.0f, true)
                    val columnPolicy = u.t_2.a(u.h_2.c, h1.b_2.C, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = h1.a_2.c(weighted, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    r0.p_2.B(columnPolicy, composer, setPolicy)
                    r0.p_2.B(columnLocals, composer, setLocals)
                    r0.p_2.B(columnHash, composer, setHash)
                    r0.p_2.x(composer, setKey)
                    r0.p_2.B(columnMaterialized, composer, setModifier)

                    val versionName = release.versionName
                    val versionCode = release.versionCode
                    val releaseDate = release.releaseDate
                    // The style of the version label comes from the i field of the m6_2 value read
                    // through n6_2.a.
                    a6_2.b(
                        "Version " + versionName,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        composer.j(n6_2.a).i,
                        composer,
                        0,
                        0,
                        131070
                    )
                    // An empty releaseDate skips both the formatting and the date text. The else
                    // branch still calls X with its own constant, so the same p(false) follows
                    // either branch.
                    if (releaseDate.length > 0) {
                        composer.X(-1434936740)
                        // Falls back to the raw date when it cannot be parsed
                        val formattedDate = runCatching {
                            // Locale.ENGLISH is used for both patterns, so month abbreviations do
                            // not follow the device language. Input in year-month-day form comes
                            // out as the day without padding, an abbreviated month and the year.
                            val locale = Locale.ENGLISH
                            val format: DateFormat = SimpleDateFormat("d MMM yyyy", locale)
                            // parse throws on text it cannot parse, and !! throws on null.
                            // runCatching turns either failure into the raw-string fallback.
                            val date: Date = SimpleDateFormat("yyyy-MM-dd", locale).parse(releaseDate)!!
                            format.format(date)
                        }.getOrDefault(releaseDate)
                        val dateSize = h7.g_2.H(12)
                        a6_2.b(
                            formattedDate,
                            null,
                            AppColors.textMuted,
                            dateSize,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24960,
                            0,
                            262122
                        )
                    } else {
                        composer.X(-1434868509)
                    }
                    // p(false) closes the date branch, and p(true) then closes the inner node.
                    composer.p(false)
                    composer.p(true)

                    // The badge compares versionCode with the installed code. With versionCode 12:
                    // installed 10 shows New, installed 12 shows Installed, and installed 14 or no
                    // installed code shows nothing. Each of the four branches pairs X and p(false)
                    // under its own constant.
                    if (installedVersionCode == null) {
                        composer.X(-941306579)
                        composer.p(false)
                    } else if (versionCode == installedVersionCode) {
                        composer.X(-941304838)
                        Badges.badge("Installed", 0L, composer, 6)
                        composer.p(false)
                    } else if (versionCode > installedVersionCode) {
                        composer.X(-941302732)
                        Badges.badge("New", 0L, composer, 6)
                        composer.p(false)
                    } else {
                        composer.X(884410841)
                        composer.p(false)
                    }
                    // This closes the outer node, so the divider and the changelog are emitted
                    // after it rather than inside it.
                    composer.p(true)

                    u.n_2.a(
                        o.n_2.g(
                            u.v1_2.c(u.v1_2.b(u.b_2.A(modifier, 0.0f, 12f, 0.0f, 2f, 5), 1.0f), 1f),
                            AppColors.divider,
                            o1.z_2.b
                        ),
                        composer,
                        6
                    )

                    // Changelog lines, stripped of leading dashes, empty ones dropped
                    val changes = release.changelog.lines()
                        .map { it.trim().removePrefix("-").trim() }
                        .filter { it.length > 0 }
                    // removePrefix drops a single dash only. "  - Fixed crash" becomes "Fixed
                    // crash", "--x" becomes "-x", and " - " becomes empty and is skipped. Each
                    // remaining line gets its own node, closed by the p(true) at the end of the
                    // loop body.
                    for (change in changes) {
                        // spacing is used both as an argument to u.b_2.A for the item modifier and
                        // as the argument to u.v1_2.k for the spacer between the bullet and the
                        // text.
                        val spacing = 10f
                        val itemModifier = u.b_2.A(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                        val itemPolicy = u.q1_2.a(u.h_2.a, h1.b_2.z, composer, 0)
                        val itemHash = composer.T.hashCode()
                        val itemLocals = composer.l()
                        val itemMaterialized = h1.a_2.c(itemModifier, composer)
                        val itemFactory = h2.f_2.b
                        composer.a0()
                        if (composer.S) {
                            composer.k(itemFactory)
                        } else {
                            composer.k0()
                        }
                        r0.p_2.B(itemPolicy, composer, h2.f_2.f)
                        r0.p_2.B(itemLocals, composer, h2.f_2.e)
                        r0.p_2.B(itemHash, composer, h2.f_2.g)
                        r0.p_2.x(composer, h2.f_2.h)
                        r0.p_2.B(itemMaterialized, composer, h2.f_2.d)
                        // The bullet is emitted first inside the item node, filled with
                        // AppColors.accent, and is followed by the spacer and then the text.
                        u.n_2.a(
                            o.n_2.g(
                                u.v1_2.g(u.b_2.A(modifier, 0.0f, 8f, 0.0f, 0.0f, 13), 5f),
                                AppColors.accent,
                                a0.e_2.a
                            ),
                            composer,
                            0
                        )
                        u.b_2.f(u.v1_2.k(spacing), composer)
                        a6_2.b(
                            change,
                            null,
                            AppColors.textBody,
                            h7.g_2.H(14),
                            null,
                            null,
                            0L,
                            null,
                            h7.g_2.H(21),
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer,
                            24960,
                            48,
                            260074
                        )
                        // This closes the current item's node before the next changelog line opens
                        // its own.
                        composer.p(true)
                    }
                } else {
                    composer.R()
                }

                return Unit
            }
            6 -> {
                val email = captured as String
                val onDone = extra as () -> Unit

                val composer = p2 as r0.e0_2
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    a6_2.b(
                        "Report sent",
                        null,
                        0L,
                        h7.g_2.H(18),
                        w2.j_2.f,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1597446,
                        0,
                        262062
                    )
                    // The same plain modifier is the base for both spacers, which take 6f after
                    // the heading and 16f before the button.
                    val modifier = h1.l_2.a
                    u.b_2.f(u.v1_2.c(modifier, 6f), composer)
                    a6_2.b(
                        "Thank you. If we need more, we will write to " + email + ".",
                        null,
                        AppColors.textBody,
                        h7.g_2.H(14),
                        null,
                        null,
                        0L,
                        null,
                        h7.g_2.H(21),
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24960,
                        48,
                        260074
                    )
                    u.b_2.f(u.v1_2.c(modifier, 16f), composer)
                    // Done hands onDone straight to the button, so this body changes no state of
                    // its own.
                    Buttons.actionButton("Done", false, false, onDone, composer, 6, 6)
                } else {
                    composer.R()
                }

                return Unit
            }
            7 -> {
                val item = captured as DatasetItem
                val onRetry = extra as DatasetController

                val composer = p2 as r0.e0_2
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // This node, built with u.h_2.g(8f), holds the status text and, for failed
                    // items only, the retry button. It is closed by the p(true) near the end of
                    // the case.
                    val columnPolicy = u.t_2.a(u.h_2.g(8f), h1.b_2.C, composer, 6)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = h1.a_2.c(h1.l_2.a, composer)
                    val nodeFactory = h2.f_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    r0.p_2.B(columnPolicy, composer, h2.f_2.f)
                    r0.p_2.B(columnLocals, composer, h2.f_2.e)
                    r0.p_2.B(columnHash, composer, h2.f_2.g)
                    r0.p_2.x(composer, h2.f_2.h)
                    r0.p_2.B(columnMaterialized, composer, h2.f_2.d)

                    // status is read once and used for both the text color and the retry branch,
                    // so the two always agree within one pass.
                    val statusText = DatasetRows.statusText(item)
                    val status = item.status
                    val fontSize = h7.g_2.H(14)
                    val failed = DatasetStatus.FAILED
                    a6_2.b(
                        statusText,
                        null,
                        if (status == failed) AppColors.error else AppColors.textMuted,
                        fontSize,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        24576,
                        0,
                        262122
                    )
                    if (status == failed) {
                        composer.X(-1512405478)
                        val shape = AppShapes.small
                        // RetryAction is rebuilt when either the controller or the item changes,
                        // so the button gets an action bound to the current item. The trailing 0
                        // is passed as given.
                        val retryChanged = composer.h(onRetry) or composer.f(item)
                        var retryAction = composer.L()
                        if (retryChanged || retryAction === r0.j_2.a) {
                            retryAction = RetryAction(onRetry, item, 0)
                            composer.h0(retryAction)
                        }
                        c4.g(
                            retryAction as () -> Unit,
                            null,
                            false,
                            shape,
                            null,
                            null,
                            null,
                            DatasetRows.retryLabel,
                            composer,
                            805309440,
                            502
                        )
                        composer.p(false)
                    } else {
                        composer.X(-1512283586)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.R()
                }

                return Unit
            }
            else -> {
                // Every caseId not handled above reaches this body. It emits the icon with a
                // u.v1_2.g(h1.l_2.a, 20f) modifier, a spacer from u.v1_2.k(8f), and the value text
                // with weight w2.j_2.f.
                val icon = captured as u1.f_2
                val value = extra as String

                val composer = p2 as r0.e0_2
                val changed = p3 as Int

                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    o0.i1_2.b(icon, null, u.v1_2.g(h1.l_2.a, 20f), 0L, composer, 432, 8)
                    u.b_2.f(u.v1_2.k(8f), composer)
                    a6_2.b(
                        value,
                        null,
                        0L,
                        0L,
                        w2.j_2.f,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        1572864,
                        0,
                        262078
                    )
                } else {
                    composer.R()
                }

                return Unit
            }
        }
    }
}
