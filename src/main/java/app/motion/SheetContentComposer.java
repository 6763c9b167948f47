/*
 * Callback that re-runs SheetRenderer.compose with the fifteen values it was built with. The
 * constructor copies each argument into a final field in the order compose expects and drops its
 * own changed parameter. sheetState holds the same ModalSheetState reference the caller passed, so
 * its current value is read at each compose rather than fixed at construction.
 */
package app.motion;

public final class SheetContentComposer implements kotlin.jvm.functions.Function2 {
    public final m.c_2 stateFlow;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onChange;
    public final h1.o_2 modifier;
    public final ModalSheetState sheetState;
    public final float maxWidth;
    public final boolean enabled;
    public final o1.o0_2 shape;
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final kotlin.jvm.functions.Function2 header;
    public final kotlin.jvm.functions.Function2 footer;
    public final b1.h_2 bodyLambda;

    public SheetContentComposer(m.c_2 stateFlow, kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onChange, h1.o_2 modifier, ModalSheetState sheetState, float maxWidth, boolean enabled, o1.o0_2 shape, long containerColor, long contentColor, float tonalElevation, kotlin.jvm.functions.Function2 header, kotlin.jvm.functions.Function2 footer, b1.h_2 bodyLambda, int changed) {
        this.stateFlow = stateFlow;
        this.scope = scope;
        this.onClick = onClick;
        this.onChange = onChange;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.maxWidth = maxWidth;
        this.enabled = enabled;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.tonalElevation = tonalElevation;
        this.header = header;
        this.footer = footer;
        this.bodyLambda = bodyLambda;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.e0_2 composer = (r0.e0_2) composerArg;
        ((Number) changedArg).intValue();
        // Unboxing changedArg means a null or non-Number argument throws before compose runs. The
        // flags passed on are always r0.p_2.D(71), whatever the caller supplies.
        SheetRenderer.compose(stateFlow, scope, onClick, onChange, modifier, sheetState, maxWidth, enabled, shape, containerColor, contentColor, tonalElevation, header, footer, bodyLambda, composer, r0.p_2.D(71));
        return gd.t_2.a;
    }
}
