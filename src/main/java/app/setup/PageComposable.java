/*
 * Composable callback that forwards its captured setup page, title, back flag, click profile,
 * subtitle, actions and modifier to the assistant selector.
 */
package app.setup;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.compose.ui.Modifier;
import app.license.LicenseProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageComposable implements Function2 {
    public final SetupPage page;
    public final boolean showBack;
    public final String title;
    public final LicenseProfile onClick;
    public final Modifier modifier;
    public final Function1 actions;
    public final String subtitle;

    /**
     * The final int is not stored, so it has no effect on what is rendered.
     */
    public PageComposable(SetupPage setupPage, String str, boolean z, LicenseProfile licenseProfile, String str2, Function1 function1, Modifier modifier, int i) {
        this.page = setupPage;
        this.title = str;
        this.showBack = z;
        this.onClick = licenseProfile;
        this.subtitle = str2;
        this.actions = function1;
        this.modifier = modifier;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Change flags are not read and no skip check is made, so every invocation renders.
        ProfileComponents.AssistantSelector(this.page, this.title, this.showBack, this.onClick, this.subtitle, this.actions, this.modifier);
        return Unit.INSTANCE;
    }
}
