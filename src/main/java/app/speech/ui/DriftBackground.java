/*
 * Draws a background whose orbs drift. The static block builds the background color, three orb
 * colors and three OrbSpec entries. DriftBackground animates a float labelled "drift" on a
 * transition named "background", wraps it in a derived state through TransitionLambda, and passes
 * a DriftOffsetLambda over that state as the draw block to n_2.b.
 */
package app.speech.ui;

import app.setup.IndicatorContent;
import app.update.TransitionLambda;
import app.work.DriftOffsetLambda;

import h1.o_2;

import java.util.List;

import m.x_2;

import o.n_2;

import o1.s_2;
import o1.z_2;

import r0.e0_2;
import r0.j_2;
import r0.k2;
import r0.n1_2;
import r0.p_2;

public abstract class DriftBackground {
    public static final long backgroundColor = z_2.d(4291805674L);
    public static final List orbColors;
    public static final List orbs;

    static {
        s_2[] colors = new s_2[3];
        long first = z_2.c(1890948850);
        colors[0] = new s_2(first);
        long second = z_2.c(1621342446);
        colors[1] = new s_2(second);
        long third = z_2.c(1625468121);
        colors[2] = new s_2(third);
        orbColors = h7.g_2.L(colors);
        orbs = h7.g_2.L(new OrbSpec[]{new OrbSpec(0.15F, 0.18F, 0.35F, 0.14F, 0.0F, 1),
                new OrbSpec(0.9F, 0.52F, 0.3F, 0.24F, 2.1F, -1), new OrbSpec(0.35F, 0.92F, 0.45F, 0.12F, 4.2F, 2)});
    }

    public static final void DriftBackground(o_2 modifier, e0_2 composer, int changed) {
        composer.Y(-1630355909);
        // The low bits of changed let the composer skip the body, in which case R() is called
        // instead.
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            // Drift angle runs from 0 to a full turn (2π) every 18 seconds.
            m.e0_2 drift = m.d_2.g(m.d_2.q("background", composer, 0), 0.0F, 6.2831855F,
                    m.d_2.p(m.d_2.s(18000, 2, x_2.b), 6), "drift", composer, 29112, 0);
            boolean driftChanged = composer.f(drift);
            Object driftValue = composer.L();
            r0.c_2 empty = j_2.a;
            // The derived state is rebuilt only when drift differs from the remembered one or the
            // slot still holds j_2.a. h0 stores it so later calls reuse it.
            if (driftChanged || driftValue == empty) {
                driftValue = p_2.o(new TransitionLambda(drift, 5));
                composer.h0(driftValue);
            }
            k2 angle = (k2) driftValue;
            boolean angleChanged = composer.f(angle);
            Object drawBlock = composer.L();
            if (angleChanged || drawBlock == empty) {
                drawBlock = new DriftOffsetLambda(angle, 1);
                composer.h0(drawBlock);
            }
            n_2.b(modifier, (ud.c_2) drawBlock, composer, 6);
        } else {
            composer.R();
        }
        // When a scope exists, it receives an IndicatorContent built from the same modifier and
        // changed value.
        n1_2 scope = composer.r();
        if (scope != null) {
            scope.d = new IndicatorContent(modifier, changed, 1);
        }
    }
}
