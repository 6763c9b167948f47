/*
 * No-argument callback chosen by kind. Kind 0 builds a new SheetSession in Closed status around
 * onAction on every call. Every other kind sends Destination.PROFILE to onAction and returns
 * gd.t_2.a.
 */
package app.motion;

import app.setup.Destination;

public final class SheetActionProvider implements ud.a_2 {
    public final ud.c_2 onAction;
    public final int kind;

    public SheetActionProvider(int kind, ud.c_2 onAction) {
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
                onAction.invoke(Destination.PROFILE);
                return gd.t_2.a;
        }
    }
}
