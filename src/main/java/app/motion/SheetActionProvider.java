/*
 * No-argument callback chosen by kind. Kind 0 builds a new SheetSession in Closed status around
 * onAction on every call. Every other kind sends SetupPage.PROFILE to onAction and returns
 * gd.t_2.a.
 */
package app.motion;

import app.setup.SetupPage;

public final class SheetActionProvider implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onAction;
    public final int kind;

    public SheetActionProvider(int kind, kotlin.jvm.functions.Function1 onAction) {
        this.kind = kind;
        switch (kind) {
            // Only kind 1 skips the constant read below; kind 0 and kinds 2 and up all take the
            // default branch.
            case 1:
                break;
            default:
                // Reading the constant makes sure the enum class is initialized.
                SheetStatus closed = SheetStatus.Closed;
                break;
        }
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new SheetSession(SheetStatus.Closed, onAction);
            default:
                onAction.invoke(SetupPage.PROFILE);
                return gd.t_2.a;
        }
    }
}
