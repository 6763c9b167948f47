/*
 * Replays UiComponents.ShowSelector with the captured selected string, item list, a second string,
 * a one-argument callback and an enabled flag. The changed word has bit 0 set, and the default
 * word is forwarded as captured.
 */
package app.ui2;

import java.util.ArrayList;

import kotlin.Unit;

import r0.Composer;
import r0.p_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final String $selected;
    public final ArrayList $items;
    public final String $partialDigest;
    public final Function1 $recipientId;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public TitleLambda(String selected, ArrayList items, String partialDigest, Function1 recipientId, boolean enabled, int changed, int defaults) {
        this.$selected = selected;
        this.$items = items;
        this.$partialDigest = partialDigest;
        this.$recipientId = recipientId;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).intValue();
        // The arguments go in constructor order: $selected, $items, $partialDigest, $recipientId
        // and $enabled. The Function1 is called $recipientId but is passed in the callback slot
        // just the same.
        UiComponents.ShowSelector(this.$selected, this.$items, this.$partialDigest, this.$recipientId, this.$enabled, (Composer) obj, p_2.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
