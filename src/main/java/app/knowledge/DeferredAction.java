package app.knowledge;

import io.objectbox.reactive.DataSubscription;

public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DataSubscription holder;

    public DeferredAction(DataSubscription taggedHolder, int type) {
        this.kind = type;
        this.holder = taggedHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.holder.cancel();
                break;
            default:
                this.holder.cancel();
                break;
        }
        return gd.t_2.a;
    }
}
