/*
 * Composable callback that renders a menu item for the captured page with its loading and enabled
 * flags and click handler, on every invocation.
 */
package app.setup;

import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public final SetupPage page;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final Function0 onClick;

    /**
     * The last int is accepted but not stored.
     */
    public ToolbarContent(SetupPage setupPage, boolean z, boolean z2, Function0 function0, int i) {
        this.page = setupPage;
        this.isLoading = z;
        this.isEnabled = z2;
        this.onClick = function0;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ProfileComponents.MenuItem(this.page, this.isLoading, this.isEnabled, this.onClick);
        return Unit.INSTANCE;
    }
}
