/*
 * Applies a value derived from progressSupplier to an o1.l0_2 scope on each call: mode 0 shrinks
 * and every other mode grows.
 */
package app.motion;

public final class SheetScaleAnimator implements kotlin.jvm.functions.Function1 {
    public final boolean hidden;
    public final float scaleFactor;
    public final p0.f0_2 progressSupplier;
    public final int mode;

    public SheetScaleAnimator(p0.f0_2 progressSupplier, float scaleFactor, boolean hidden, int mode) {
        this.mode = mode;
        this.progressSupplier = progressSupplier;
        this.scaleFactor = scaleFactor;
        this.hidden = hidden;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        switch (this.mode) {
            case 0:
                o1.l0_2 shrinkScope = (o1.l0_2) arg;
                float shrinkProgress = progressSupplier.invoke();
                // With progress 0.5 and scaleFactor 2, the value is 1 / (1 + 0.25) = 0.8. A
                // progress of zero or less gives exactly 1, so there is no shrink.
                shrinkScope.h(shrinkProgress > 0.0f ? 1.0f / (1.0f + (shrinkProgress / scaleFactor)) : 1.0f);
                // hidden selects 0 instead of 1 as the first argument; the second argument is
                // fixed at 0.
                shrinkScope.r(o1.z_2.h(hidden ? 0.0f : 1.0f, 0.0f));
                result = gd.t_2.a;
                break;
            default:
                o1.l0_2 growScope = (o1.l0_2) arg;
                float growProgress = progressSupplier.invoke();
                // With progress 0.5 and scaleFactor 2, the value is 1 + 0.25 = 1.25; a progress of
                // zero or less again gives 1.
                growScope.h(growProgress > 0.0f ? 1.0f + (growProgress / scaleFactor) : 1.0f);
                // hidden selects 0 instead of 1 here too, but the second argument is 0.5 rather
                // than 0.
                growScope.r(o1.z_2.h(!hidden ? 1.0f : 0.0f, 0.5f));
                result = gd.t_2.a;
                break;
        }
        return result;
    }
}
