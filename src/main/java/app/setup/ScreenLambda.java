/*
 * Composable callback whose state picks one of four voice panels, each given the same view model
 * and modifier: the version panel, the help voice section, the voice item or the voice settings
 * content.
 */
package app.setup;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final SetupViewModel viewModel;
    public final int state;
    public final Modifier delegate;

    /**
     * The third int is ignored; only the last one selects the panel, and any value other than 0, 1
     * or 2 picks the settings content.
     */
    public ScreenLambda(SetupViewModel setupViewModel, Modifier modifier, int i, int i2) {
        this.state = i2;
        this.viewModel = setupViewModel;
        this.delegate = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Change flags are not read, so each call renders its panel.
        switch (this.state) {
            case 0:
                int flags = ComposerKt.updateChangedFlags(49);
                VoiceScreensKt.VoiceVersionPanel(this.viewModel, this.delegate);
                break;
            case 1:
                int flags2 = ComposerKt.updateChangedFlags(49);
                HelpScreen.voiceSection(this.viewModel, this.delegate);
                break;
            case 2:
                int flags3 = ComposerKt.updateChangedFlags(49);
                ComposablesKt.VoiceItem(this.viewModel, this.delegate);
                break;
            default:
                int flags4 = ComposerKt.updateChangedFlags(49);
                VoiceScreenPartsKt.VoiceSettingsContent(this.viewModel, this.delegate);
                break;
        }
        return Unit.INSTANCE;
    }
}
