/*
 * Two-argument composable callback that picks its body by state. State 0 draws the app logo for
 * the stored string, 1 draws an initial avatar from the string and index, and any other value
 * renders one item of a lazy list. The delegate's type must match the state, since each branch
 * casts it.
 */
package app.setup;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.dispatch.ItemRenderer;
import app.intervals.ItemInfo;
import app.lazy.LazyItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingLambda implements Function2 {
    public final int state;
    public final Object delegate;
    public final int index;

    public DelegatingLambda(Object obj, int i, int state) {
        this.state = state;
        this.delegate = obj;
        this.index = i;
    }

    /**
     * The trailing int is ignored and state is always 1, so this form only builds avatar
     * callbacks.
     */
    public DelegatingLambda(String str, int i, int i2) {
        this.state = 1;
        this.delegate = str;
        this.index = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.state) {
            case 0:
                String str = (String) this.delegate;
                Composer composer = (Composer) obj;
                ProfileComponents.AppLogo(str);
                break;
            case 1:
                String str2 = (String) this.delegate;
                Composer composer2 = (Composer) obj;
                int flags = ComposerKt.updateChangedFlags(49);
                ComposablesKt.InitialAvatar(str2, this.index);
                break;
            default:
                LazyItem lazyItem = (LazyItem) this.delegate;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (!composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer3.skipToGroupEnd();
                } else {
                    int i = this.index;
                    // The global index is mapped to the interval holding it and shifted by that
                    // interval's offset; index 7 in an interval with offset 5 renders local item
                    // 2.
                    ItemInfo item = lazyItem.owner.callState.getItem(i);
                    ((ItemRenderer) item.holder.renderer).render(lazyItem.callState, i - item.offset, composer3, 0);
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
