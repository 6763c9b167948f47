/*
 * Replays one of three UiComponents calls, chosen by mode. Mode 0 calls showIconRow and mode 1
 * calls ShowScaffoldedBlock, both with a modifier and h_2 content. Any other mode calls
 * showHelperText with a string and a modifier. The changed word always gets bit 0 set, and the
 * default word is forwarded unchanged.
 */
package app.ui2;

import b1.h_2;

import kotlin.Unit;

import h1.o_2;

import r0.Composer;
import r0.p_2;

import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    /**
     * Chosen by the constructor. The five-argument form takes it from the caller, and the string
     * form fixes it at 2.
     */
    public final int mode;
    public final o_2 modifier;
    /**
     * An h_2 in modes 0 and 1 and a String in the default mode. Each branch casts it, so a
     * mismatched mode throws ClassCastException.
     */
    public final Object $this_apply;
    public final int $$changed;
    public final int $$default;

    /**
     * Used for modes 0 and 1, where the second value is h_2 content.
     */
    public SwitchLambda(o_2 modifier, h_2 content, int changed, int defaults, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.$this_apply = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        switch (this.mode) {
            case 0:
                h_2 content = (h_2) this.$this_apply;
                Composer composer = (Composer) obj;
                ((Integer) flags).intValue();
                UiComponents.showIconRow(this.modifier, content, composer, p_2.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            case 1:
                h_2 content2 = (h_2) this.$this_apply;
                Composer composer2 = (Composer) obj;
                ((Integer) flags).intValue();
                UiComponents.ShowScaffoldedBlock(this.modifier, content2, composer2, p_2.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                // The only branch that reads $this_apply as text. It passes the text before the
                // modifier, the reverse of the other two branches.
                String str = (String) this.$this_apply;
                Composer composer3 = (Composer) obj;
                ((Integer) flags).intValue();
                UiComponents.showHelperText(str, this.modifier, composer3, p_2.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
        }
    }

    /**
     * A helper-text variant that always sets mode 2, so invoke reaches the default branch and
     * casts $this_apply back to String.
     */
    public SwitchLambda(String text, o_2 modifier, int changed, int defaults) {
        this.mode = 2;
        this.$this_apply = text;
        this.modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
