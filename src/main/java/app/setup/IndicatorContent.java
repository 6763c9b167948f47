/*
 * Composable callback that draws one of two screens with the stored modifier. Kind 0 draws
 * LegalPages.PolicyScreen, and any other kind draws the drift background. The second invoke
 * argument is never read.
 */
package app.setup;

import app.speech.ui.DriftBackground;

public final class IndicatorContent implements ud.e_2 {
    public final int kind;
    public final h1.o_2 modifier;

    /**
     * Kind comes from the last argument, not the middle int.
     */
    public IndicatorContent(final h1.o_2 modifier, final int n, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p0, final Object o0) {
        final int kind = this.kind;
        final r0.e0_2 composer = (r0.e0_2) p0;
        switch (kind) {
            case 0: {
                LegalPages.PolicyScreen(this.modifier, composer, r0.p_2.D(0x7));
                break;
            }
            default: {
                DriftBackground.DriftBackground(this.modifier, composer, r0.p_2.D(0x7));
                break;
            }
        }
        return gd.t_2.a;
    }
}
