package app.knowledge;

import app.core.TaggedHolder;

public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final TaggedHolder holder;

    public DeferredAction(TaggedHolder taggedHolder, int type) {
        this.kind = type;
        this.holder = taggedHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.holder.release();
                break;
            default:
                this.holder.release();
                break;
        }
        return gd.t_2.a;
    }
}
