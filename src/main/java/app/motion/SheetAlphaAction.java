/*
 * No-argument action whose fields change type with kind: kind 0 expects a SheetSession and an
 * kotlinx.coroutines.CoroutineScope scope, and every other kind expects a LibraryViewModel and an r0.v0_2.
 */
package app.motion;

import app.documents.ui.LibraryViewModel;

public final class SheetAlphaAction implements kotlin.jvm.functions.Function0 {
    public final boolean enabled;
    public final Object target;
    public final Object state;
    public final int kind;

    public SheetAlphaAction(int kind, Object target, Object state, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SheetSession sheetSession = (SheetSession) target;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) state;
                // SheetAutoClose is launched in the scope only when enabled is true and the
                // session's statusCheck accepts Closed. enabled is tested first, so statusCheck is
                // never called when it is false.
                if (enabled && ((Boolean) sheetSession.statusCheck.invoke(SheetStatus.Closed)).booleanValue()) {
                    ee.f0_2.z(coroutineScope, null, null, new SheetAutoClose(sheetSession, null, 0), 3);
                }
                return gd.t_2.a;
            default:
                LibraryViewModel libraryViewModel = (LibraryViewModel) target;
                r0.v0_2 mutableState = (r0.v0_2) state;
                // When enabled is true the state is set to TRUE and loading is left alone;
                // otherwise only setLoading(false) runs.
                if (enabled) {
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    libraryViewModel.setLoading(false);
                }
                return gd.t_2.a;
        }
    }
}
