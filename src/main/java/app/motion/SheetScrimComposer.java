/*
 * Callback that forwards scrim, modifier, session, enabled, color and body to SheetScrim.compose
 * together with the composer. The caller's changed argument is unboxed and ignored, and the
 * constructor drops its own changed parameter, so the flags are always r0.p_2.D(196615).
 */
package app.motion;

public final class SheetScrimComposer implements kotlin.jvm.functions.Function2 {
    public final b1.h_2 scrim;
    public final h1.o_2 modifier;
    public final SheetSession session;
    public final boolean enabled;
    public final long color;
    public final b1.h_2 body;

    public SheetScrimComposer(b1.h_2 scrim, h1.o_2 modifier, SheetSession session, boolean enabled, long color, b1.h_2 body, int changed) {
        this.scrim = scrim;
        this.modifier = modifier;
        this.session = session;
        this.enabled = enabled;
        this.color = color;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.e0_2 composer = (r0.e0_2) composerArg;
        ((Number) changedArg).intValue();
        SheetScrim.compose(this.scrim, this.modifier, this.session, this.enabled, this.color, this.body, composer, r0.p_2.D(196615));
        return gd.t_2.a;
    }
}
