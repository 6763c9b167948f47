/*
 * Merges four small composable callbacks that each take one click handler and differ only in what
 * they draw. Kinds 0 and 2 draw c4.i with the handler and a content block,
 * SetupScreens.buttonContent or UiComponents.defaultContent, and apply the same bit check on the
 * second argument. Kind 1 shows SetupScreens.ApiKeySteps and every other kind shows the not-set-up
 * message; neither of these reads the second argument. Kind 1 is the free key guide dialog
 * (VoiceScreensKt.ApiKeyHelpDialog).
 */
package app.setup;

import app.speech.ui.AssistantScreensKt;

import app.ui2.UiComponents;

import app.motion.c4;

public final class BannerContent implements ud.e_2 {
    // Selects which of the merged lambdas this instance runs.
    public final int kind;
    public final ud.a_2 onClick;

    /**
     * Kind comes from the second int here, while the two-argument constructor takes it from its
     * first int.
     */
    public BannerContent(final int n, final int kind, final ud.a_2 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    public BannerContent(final int n, final ud.a_2 onClick) {
        this.kind = n;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(final Object p0, final Object o0) {
        switch (this.kind) {
            case 0: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                final int n = (Integer) o0;
                // Nothing is drawn when O returns false, for example when the second argument is
                // 2; R runs instead.
                if (composer.O(n & 0x1, (n & 0x3) != 0x2)) {
                    final b1.h_2 content = SetupScreens.buttonContent;
                    c4.i(this.onClick, null, false, null, null, null, content, composer, 805306368, 510);
                }
                else {
                    composer.R();
                }
                return gd.t_2.a;
            }
            case 1: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                VoiceScreensKt.ApiKeyHelpDialog((kotlin.jvm.functions.Function0) this.onClick);
                break;
            }
            case 2: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                final int n = (Integer) o0;
                if (composer.O(n & 0x1, (n & 0x3) != 0x2)) {
                    c4.i(this.onClick, null, false, null, null, null, UiComponents.defaultContent, composer, 805306368, 510);
                }
                else {
                    composer.R();
                }
                return gd.t_2.a;
            }
            default: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                AssistantScreensKt.NotSetUpMessage((kotlin.jvm.functions.Function0) this.onClick);
                break;
            }
        }
        return gd.t_2.a;
    }
}
