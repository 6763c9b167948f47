/*
 * Builds a screen in two nested passes from one set of captured values. An instance with kind 0
 * draws the outer surface through p5_2.a in the primary theme colours. Its content is a copy of
 * itself with kind 1, and that copy draws an icon row whose content is a BugReportScreenContent
 * built from the same values. Every field is handed along unchanged, so the argument order must
 * match in all three constructor calls.
 */
package app.setup;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.theme.ThemeTokens;

import app.ui2.UiComponents;

import app.motion.p5_2;

import r0.k2;
import r0.v0_2;

import u.v1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class MainScreenContent implements Function2 {
    // Selects the outer surface (0) or the inner row content (1).
    public final int kind;
    public final Function0 onDismiss;
    public final v0_2 titleState;
    public final String title;
    public final v0_2 firstValue;
    public final v0_2 secondValue;
    public final v0_2 thirdValue;
    public final k2 settings;
    public final Context context;
    public final CoroutineScope scope;
    public final v0_2 fourthValue;
    public final v0_2 fifthValue;

    /**
     * n becomes kind; only 0 and 1 are produced in this class, and any other value behaves like 1.
     */
    public MainScreenContent(final Function0 onDismiss, final v0_2 titleState, final String title, final v0_2 firstValue, final v0_2 secondValue, final v0_2 thirdValue, final k2 settings, final Context context, final CoroutineScope scope, final v0_2 fourthValue, final v0_2 fifthValue, final int n) {
        this.kind = n;
        this.onDismiss = onDismiss;
        this.titleState = titleState;
        this.title = title;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.settings = settings;
        this.context = context;
        this.scope = scope;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    @Override
    public final Object invoke(final Object p0, final Object o0) {
        switch (this.kind) {
            case 0: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                final int n = (Integer) o0;
                // Bits 0 and 1 of the second argument decide whether drawing happens: for 2, O
                // gets 0 and false; for 3 it gets 1 and true. When O returns false, R is called
                // and nothing is drawn.
                if (composer.O(n & 0x1, (n & 0x3) != 0x2)) {
                    // The nested copy is built with kind 1, so it reaches the default branch
                    // rather than drawing another surface.
                    p5_2.a(v1_2.c, null, ThemeTokens.PRIMARY, ThemeTokens.ON_PRIMARY, 0.0F, 0.0F, b1.n_2.d(121229661, new MainScreenContent(this.onDismiss, this.titleState, this.title, this.firstValue, this.secondValue, this.thirdValue, this.settings, this.context, this.scope, this.fourthValue, this.fifthValue, 1), composer), composer, 12586374, 114);
                }
                else {
                    composer.R();
                }
                return gd.t_2.a;
            }
            default: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                final int n = (Integer) o0;
                if (composer.O(n & 0x1, (n & 0x3) != 0x2)) {
                    // The modifier is h1.l_2.a passed through u.b_2.G twice, first with u.b_2.d
                    // and then with u.b_2.e.
                    UiComponents.showIconRow(u.b_2.G(u.b_2.G(h1.l_2.a, u.b_2.d), u.b_2.e), b1.n_2.d(-996207104, (Function3) (column, inner, flags) -> { BugReportScreenContentKt.BugReportScreenContent((ColumnScope) column, this.onDismiss, (MutableState) this.titleState, this.title, (MutableState) this.firstValue, (MutableState) this.secondValue, (MutableState) this.thirdValue, (State) this.settings, this.context, this.scope, (MutableState) this.fourthValue, (MutableState) this.fifthValue); return Unit.INSTANCE; }, composer), composer, 0x30, 0);
                }
                else {
                    composer.R();
                }
                return gd.t_2.a;
            }
        }
    }
}
