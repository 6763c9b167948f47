/*
 * Replays UiComponents.showTextFieldCore with every captured text-field argument. These are the
 * value, the change callback, modifier, label, placeholder, enabled flag, line limit, keyboard
 * options and actions, and inner content. The call takes two changed words and one default word,
 * matching the field's long parameter list.
 */
package app.ui2;

import app.coroutine.i1_2;

import kotlin.Unit;

import h1.o_2;

import r0.Composer;
import r0.p_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x2.g0_2;

public final class FormLambda implements Function2 {
    public final String $value;
    public final Function1 $onValueChange;
    public final o_2 $modifier;
    public final String $label;
    public final String $placeholder;
    public final boolean $enabled;
    public final int $maxLines;
    public final g0_2 $keyboardOptions;
    public final i1_2 $keyboardActions;
    public final Function2 $content;
    /**
     * Changed bits for the first group of parameters. Bit 0 is set on it before the replay.
     */
    public final int $$changed;
    /**
     * Changed bits for the remaining parameters. It goes through p_2.updateChangedFlags without
     * the extra bit 0.
     */
    public final int $$changed1;
    /**
     * The default word passes through unchanged, so parameters left out of the first call stay at
     * their defaults.
     */
    public final int $$default;

    public FormLambda(String value, Function1 onValueChange, o_2 modifier, String label, String placeholder, boolean enabled, int maxLines, g0_2 keyboardOptions, i1_2 keyboardActions, Function2 content, int changed, int changed1, int defaults) {
        this.$value = value;
        this.$onValueChange = onValueChange;
        this.$modifier = modifier;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$enabled = enabled;
        this.$maxLines = maxLines;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).intValue();
        // Only the first changed word is ORed with 1; the second is passed as captured. Swapping
        // the two words, or adding the bit to both, would change how showTextFieldCore reads which
        // arguments changed.
        UiComponents.showTextFieldCore(this.$value, this.$onValueChange, this.$modifier, this.$label, this.$placeholder, this.$enabled, this.$maxLines, this.$keyboardOptions, this.$keyboardActions, this.$content, (Composer) obj, p_2.updateChangedFlags(this.$$changed | 1), p_2.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
