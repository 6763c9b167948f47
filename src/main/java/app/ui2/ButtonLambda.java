/*
 * Replays UiComponents.ShowConfirmDialog with the confirm callback, icon, button text and shape
 * that were captured, plus the changed and default words from the first call. The composer comes
 * in as the first argument, and the integer second argument is only unboxed.
 */
package app.ui2;

import b1.h_2;

import kotlin.Unit;

import r0.Composer;
import r0.p_2;

import u1.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final Function0 $onConfirm;
    public final ImageVector $icon;
    public final String $ctaText;
    public final h_2 $shape;
    public final int $$changed;
    public final int $$default;

    public ButtonLambda(Function0 onConfirm, ImageVector icon, String ctaText, h_2 shape, int changed, int defaults) {
        this.$onConfirm = onConfirm;
        this.$icon = icon;
        this.$ctaText = ctaText;
        this.$shape = shape;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).intValue();
        // The changed word gets bit 0 set before p_2.updateChangedFlags runs. The default word
        // passes through untouched, so parameters that were defaulted first time stay defaulted.
        UiComponents.ShowConfirmDialog(this.$onConfirm, this.$icon, this.$ctaText, this.$shape, (Composer) obj, p_2.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
