/*
 * Re-renders a list of paragraph segments through MarkdownKt.renderParagraphs, using the captured
 * strong-text colour and monospace background colour.
 */
package app.ui2;

import java.util.ArrayList;

import kotlin.Unit;

import r0.Composer;
import r0.p_2;

import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {
    public final ArrayList $segments;
    public final long $strongColor;
    public final long $monospaceBg;

    public ListLambda(ArrayList segments, long strongColor, long monospaceBg, int changed) {
        this.$segments = segments;
        this.$strongColor = strongColor;
        this.$monospaceBg = monospaceBg;
    }

    @Override // ud.Function2
    public final Object invoke(Object obj, Object flags) {
        ((Integer) flags).intValue();
        // Unlike the sibling lambdas, the flag word here is the constant 433 rather than a
        // captured value. Every replay therefore passes the same flags, whatever changed-word the
        // constructor received.
        MarkdownKt.renderParagraphs(this.$segments, new androidx.compose.ui.graphics.Color(this.$strongColor), new androidx.compose.ui.graphics.Color(this.$monospaceBg));
        return Unit.INSTANCE;
    }
}
