/*
 * Zero-argument action that saves the text held in a state object through
 * SetupViewModel.saveKey. It reads the value when invoked, not at construction.
 */
package app.setup;

import app.audio.ProviderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import r0.v0_2;

public final class StateObserver implements Function0 {
    public final int kind;
    public final SetupViewModel viewModel;
    public final v0_2 state;

    public StateObserver(final SetupViewModel viewModel, final v0_2 state, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final v0_2 state = this.state;
                // Kind 0 passes a b0.t_2 wrapping the same state as the second argument; other
                // kinds pass a ProviderFactory instead.
                this.viewModel.saveKey((String) state.getValue(), new b0.t_2(state, 15));
                break;
            }
            default: {
                this.viewModel.saveKey((String) this.state.getValue(), new ProviderFactory(7));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
