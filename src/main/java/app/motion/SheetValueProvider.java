/*
 * No-argument wrapper that always calls delegate exactly once and then returns a value chosen by
 * kind: true for kinds 0 to 2, the clamped delegate value for kind 3, and gd.t_2.a for every other
 * kind.
 */
package app.motion;

public final class SheetValueProvider implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 delegate;
    public final int kind;

    public SheetValueProvider(int kind, kotlin.jvm.functions.Function0 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                delegate.invoke();
                return true;
            case 1:
                delegate.invoke();
                return true;
            case 2:
                delegate.invoke();
                return true;
            case 3:
                // Clamp the delegate's value to [0, 1].
                float value = ((Number) delegate.invoke()).floatValue();
                // For example, -0.2 becomes 0, 1.7 returns 1, and 0.4 passes through. NaN fails
                // both tests and is returned unchanged.
                if (value < 0.0f) {
                    value = 0.0f;
                }
                if (value > 1.0f) {
                    return Float.valueOf(1.0f);
                }
                return Float.valueOf(value);
            case 4:
                delegate.invoke();
                return gd.t_2.a;
            case 5:
                delegate.invoke();
                return gd.t_2.a;
            default:
                delegate.invoke();
                return gd.t_2.a;
        }
    }
}
