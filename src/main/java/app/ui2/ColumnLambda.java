/*
 * Replays UiComponents.ShowSwitchRow with the captured label, checked state, change callback,
 * description and enabled flag. The changed word gets bit 0 set before p_2.updateChangedFlags, and
 * the default word goes through unchanged.
 */
package app.ui2;

import kotlin.Unit;

import r0.Composer;
import r0.p_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColumnLambda implements Function2 {
    public final String $label;
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final String $description;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ColumnLambda(String label, boolean checked, Function1 onCheckedChange, String description, boolean enabled, int changed, int defaults) {
        this.$label = label;
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$description = description;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).intValue();
        // The arguments follow constructor order. The composer cast from the first argument goes
        // just before the two flag words.
        UiComponents.ShowSwitchRow(this.$label, this.$checked, this.$onCheckedChange, this.$description, this.$enabled, (Composer) obj, p_2.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
