/*
 * A no-argument click handler that reports the opposite of the captured selected value to
 * onCheckedChange.
 */
package app.ui2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {
    /**
     * The selector takes either branch, but both compute the same negation and make the same call.
     */
    public final int $use;
    public final Function1 $onCheckedChange;
    public final boolean $selected;

    public ToggleAction(Function1 onCheckedChange, boolean selected, int use) {
        this.$use = use;
        this.$onCheckedChange = onCheckedChange;
        this.$selected = selected;
    }

    @Override // ud.Function0
    public final Object invoke() {
        switch (this.$use) {
            case 0:
                // The boolean is boxed and then tested. A selected value of true makes toggled
                // false, and false makes it true.
                Boolean bool = this.$selected;
                boolean toggled = false;
                if (!bool.booleanValue()) {
                    toggled = true;
                }
                // The callback gets the negated value rather than the current one. So for selected
                // == true it receives Boolean.FALSE, and the caller decides whether to store it.
                this.$onCheckedChange.invoke(Boolean.valueOf(toggled));
                return Unit.INSTANCE;
            default:
                Boolean bool2 = this.$selected;
                boolean toggled2 = false;
                if (!bool2.booleanValue()) {
                    toggled2 = true;
                }
                this.$onCheckedChange.invoke(Boolean.valueOf(toggled2));
                return Unit.INSTANCE;
        }
    }
}
