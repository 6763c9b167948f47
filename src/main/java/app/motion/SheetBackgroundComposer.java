/*
 * Callback that passes its seven stored values, in constructor order, to SheetMetrics.background
 * together with the composer. The constructor's changed parameter is not stored. The caller's
 * changed argument is unboxed and ignored, so the flags are always r0.p_2.D(49), and a null
 * changedArg throws before background runs.
 */
package app.motion;

public final class SheetBackgroundComposer implements kotlin.jvm.functions.Function2 {
    public final long backgroundColor;
    public final long contentColor;
    public final int shapeIndex;
    public final float radius;
    public final kotlin.jvm.functions.Function1 content;
    public final kotlin.jvm.functions.Function0 onClick;
    public final h1.o_2 modifier;

    public SheetBackgroundComposer(kotlin.jvm.functions.Function0 onClick, h1.o_2 modifier, long backgroundColor, long contentColor, int shapeIndex, float radius, kotlin.jvm.functions.Function1 content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shapeIndex = shapeIndex;
        this.radius = radius;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.e0_2 composer = (r0.e0_2) composerArg;
        ((Number) changedArg).intValue();
        SheetMetrics.background(onClick, modifier, backgroundColor, contentColor, shapeIndex, radius, content, composer, r0.p_2.D(49));
        return gd.t_2.a;
    }
}
