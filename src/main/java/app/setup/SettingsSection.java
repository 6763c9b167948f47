/*
 * Composable callback that draws SetupScreens.ActionButton from the label, the two booleans and
 * the change handler captured at construction. The second invoke argument is never read, and flags
 * is passed as the last argument after r0.p_2.D(0x7).
 */
package app.setup;

public final class SettingsSection implements ud.e_2 {
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final ud.a_2 onChange;
    public final int flags;

    public SettingsSection(final String label, final boolean enabled, final boolean checked, final ud.a_2 onChange, final int i, final int flags) {
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object p0, final Object o0) {
        final r0.e0_2 composer = (r0.e0_2) p0;
        SetupScreens.ActionButton(this.label, this.enabled, this.checked, this.onChange, composer, r0.p_2.D(0x7), this.flags);
        return gd.t_2.a;
    }
}
