/*
 * Composable callback that shows the voice screen for state 0 and the voice status body for any
 * other state, both driven by the captured view model.
 */
package app.setup;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewModelEffect implements Function2 {
    public final SetupViewModel viewModel;
    public final int state;

    /**
     * The middle int is ignored; only the last one selects the screen.
     */
    public ViewModelEffect(SetupViewModel setupViewModel, int i, int i2) {
        this.state = i2;
        this.viewModel = setupViewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.state) {
            case 0:
                VoiceScreensKt.VoiceScreen(this.viewModel);
                break;
            default:
                VoiceScreensKt.VoiceStatusBody(this.viewModel);
                break;
        }
        return Unit.INSTANCE;
    }
}
