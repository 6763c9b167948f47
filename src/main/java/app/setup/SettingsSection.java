/*
 * Composable callback that draws the setup button (VoiceScreensKt.SetupButton: label, enabled,
 * loading) with the change handler captured at construction. The second invoke argument and flags
 * are never read.
 */
package app.setup;

public final class SettingsSection implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function0 onChange;
    public final int flags;

    public SettingsSection(final String label, final boolean enabled, final boolean checked, final kotlin.jvm.functions.Function0 onChange, final int i, final int flags) {
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p0, final Object o0) {
        VoiceScreensKt.SetupButton(this.label, this.enabled, this.checked, this.onChange);
        return gd.t_2.a;
    }
}
