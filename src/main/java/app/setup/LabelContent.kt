/*
 * Draws one of three text blocks from a single stored string, with the block chosen by variant.
 * Variant 0 builds a full-width padded column with an emblem image, a themed title, a caption and,
 * when text is non-empty, a version badge. Variant 1 draws text as a hint line with a fixed size,
 * line height and padding. Any other variant draws text in the accent colour. Variant 0 and the
 * fallback draw only when O accepts the passed flags, while variant 1 always draws.
 */
package app.setup

import com.garbetec.assistant.R
import app.motion.a6_2
import app.motion.m6_2
import app.motion.n6_2
import theme.Palette
import u.v1_2
import widgets.Widgets

/**
 * Text content lambda: variant 0 is the about card, variant 1 an animated hint line,
 * any other variant a text button label.
 */
class LabelContent(val text: String, val variant: Int) : ud.f_2 {

    override fun d(o1: Any?, o2: Any?, o3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = o2 as r0.e0_2
                val flags = o3 as Int
                // The flags are masked before O is asked. For flags 16, (16 and 0x11) is 16, so
                // the second argument is false; for flags 0 it is true.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val modifierRoot = h1.l_2.a
                    val columnModifier = u.b_2.y(v1_2.b(modifierRoot, 1.0f), 0.0f, 8f, 1)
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
                    o.n_2.c(
                        a.a_2.C(R.drawable.garbetec_emblem, composer), "Aster Works", v1_2.g(modifierRoot, 84f), null,
                        null, 0.0f, composer, 440, 120,
                    )
                    u.b_2.f(v1_2.c(modifierRoot, 12f), composer)
                    // The title style is field f of the m6_2 value returned for n6_2.a. The
                    // caption below instead sets Palette.subtle and size 13 directly.
                    val titleStyle: s2.m0_2 = composer.j(n6_2.a).f
                    a6_2.b(
                        "Aster", null, 0L, 0L, w2.j_2.f, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                        1572870, 0, 131006,
                    )
                    val captionSize = h7.g_2.H(13)
                    a6_2.b(
                        "Developed by Aster Works", null, Palette.subtle, captionSize, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24966, 0, 262122,
                    )
                    val version = text
                    // Here text holds the version. An empty text skips both the badge and its
                    // 10-unit spacer, and any other text is shown after the "Version " prefix.
                    if (version.length > 0) {
                        composer.X(-2114747837)
                        u.b_2.f(v1_2.c(modifierRoot, 10f), composer)
                        Widgets.badge("Version " + version, 0L, composer, 0)
                        composer.p(false)
                    } else {
                        composer.X(-2114637322)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            1 -> {
                val composer = o2 as r0.e0_2
                val color = Palette.hint
                val fontSize = h7.g_2.H(14)
                val lineHeight = h7.g_2.H(21)
                val modifier = u.b_2.A(h1.l_2.a, 0.0f, 0.0f, 0.0f, 14f, 7)
                // The hint line uses Palette.hint at size 14 with a line height of 21, so lines
                // are spaced at 1.5 times the font size.
                a6_2.b(
                    text, modifier, color, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer,
                    25008, 48, 260072,
                )
                return Unit
            }
            else -> {
                val composer = o2 as r0.e0_2
                val flags = o3 as Int
                // This is the same flag check as variant 0. When it passes, text is drawn in
                // Palette.accent with no explicit size.
                if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                    val color = Palette.accent
                    a6_2.b(
                        text, null, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0,
                        262138,
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
        }
    }
}
