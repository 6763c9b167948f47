/*
 * Redraws a caption by calling UiComponents.showCaptionText again with the captured title,
 * duration and changed word whenever the composer runs this lambda; the integer argument passed in
 * is unboxed and then ignored.
 */
package app.ui2;

import kotlin.Unit;

import r0.Composer;
import r0.p_2;

import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final String $title;
    public final long $totalMs;
    public final int $$changed;

    public TextLambda(String title, long totalMs, int changed) {
        this.$title = title;
        this.$totalMs = totalMs;
        this.$$changed = changed;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).intValue();
        // Bit 0 is ORed into the captured changed word before it goes through
        // p_2.updateChangedFlags, so the replayed call never gets the raw word.
        UiComponents.showCaptionText(this.$title, this.$totalMs, (Composer) obj, p_2.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
