/*
 * Callback that forwards the offset, onSnap, animated and enabled values captured at construction
 * to SheetRenderer.snap together with the composer. Neither the constructor's changed parameter
 * nor the caller's changed argument is kept, so the flags passed on are always r0.p_2.D(1).
 */
package app.motion;

public final class SheetSnapInvoker implements kotlin.jvm.functions.Function2 {
    public final boolean animated;
    public final boolean enabled;
    public final long offset;
    public final kotlin.jvm.functions.Function0 onSnap;

    public SheetSnapInvoker(long offset, kotlin.jvm.functions.Function0 onSnap, boolean animated, boolean enabled, int changed) {
        this.offset = offset;
        this.onSnap = onSnap;
        this.animated = animated;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.e0_2 composer = (r0.e0_2) composerArg;
        ((Number) changedArg).intValue();
        SheetRenderer.snap(this.offset, this.onSnap, this.animated, this.enabled, composer, r0.p_2.D(1));
        return gd.t_2.a;
    }
}
