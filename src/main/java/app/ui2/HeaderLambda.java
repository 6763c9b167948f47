/*
 * Replays UiComponents.ShowLabeledRow with the captured first string, subtitle, boolean and action
 * callback. The changed word gets bit 0 set and the default word is passed unchanged.
 */
package app.ui2;

import kotlin.Unit;

import r0.Composer;
import r0.p_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final String $size;
    public final String $subtitle;
    public final boolean $word;
    public final Function0 $action;
    public final int $$changed;
    public final int $$default;

    public HeaderLambda(String size, String subtitle, boolean word, Function0 action, int changed, int defaults) {
        this.$size = size;
        this.$subtitle = subtitle;
        this.$word = word;
        this.$action = action;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).intValue();
        // The constructor arguments keep their order here. The String named $size is passed first
        // and $word third, just as they were captured.
        UiComponents.ShowLabeledRow(this.$size, this.$subtitle, this.$word, this.$action, (Composer) obj, p_2.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
