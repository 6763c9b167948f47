/*
 * Puts two different composable calls behind one two-argument callback and picks between them by
 * the kind fixed at construction. The profile constructor sets kind 0 and stores a LicenseProfile
 * in payload, and invoke later casts payload back to that type. The icon constructor sets kind 1
 * and stores a u1.f_2 there. The second invoke argument is never read.
 */
package app.setup;

import app.documents.ui.DocumentScreensKt;
import app.license.LicenseProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogContent implements Function2 {
    // Selects which of the two composables this lambda renders.
    public final int kind;
    public final String text;
    public final Object payload;
    public final boolean enabled;
    public final Function0 onAction;
    public final int flags;

    /**
     * Kind 1 routes to the default branch, so payload must stay a u1.f_2 for its cast; flags is
     * passed there as the last argument after r0.p_2.D(0x7).
     */
    public DialogContent(final String text, final u1.f_2 icon, final boolean enabled, final Function0 onAction, final int i, final int flags) {
        this.kind = 1;
        this.text = text;
        this.payload = icon;
        this.enabled = enabled;
        this.onAction = onAction;
        this.flags = flags;
    }

    public DialogContent(final LicenseProfile profile, final String text, final boolean enabled, final Function0 onAction, final int i) {
        this.kind = 0;
        this.payload = profile;
        this.text = text;
        this.enabled = enabled;
        this.onAction = onAction;
        this.flags = i;
    }

    @Override
    public final Object invoke(final Object p0, final Object o0) {
        switch (this.kind) {
            case 0: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                // Sets bit 0 of flags before handing it to r0.p_2.D; for flags 6 the value passed
                // is 7.
                ProfileComponents.ProfileCard((LicenseProfile) this.payload, this.text, this.enabled, this.onAction);
                break;
            }
            default: {
                final r0.e0_2 composer = (r0.e0_2) p0;
                DocumentScreensKt.IconOptionRow(this.text, (u1.f_2) this.payload, this.enabled, this.onAction, composer, r0.p_2.D(0x7), this.flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
