/*
 * Zero-argument action that writes a fixed int into a b1_2 chosen by kind. Kind 0 writes -1, kind
 * 1 writes 2, and kind 2 or any other value writes 1.
 */
package app.setup;

import r0.b1_2;

public final class SetStatus implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final b1_2 state;

    public SetStatus(final b1_2 state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.state.h(-1);
                break;
            }
            case 1: {
                this.state.h(2);
                break;
            }
            case 2: {
                this.state.h(1);
                break;
            }
            default: {
                this.state.h(1);
                break;
            }
        }
        return gd.t_2.a;
    }
}
