/*
 * Composable body that places a Scaffold weighted 0.75 in its parent and fills it with drawer
 * content. That content is built from the captured drawer, bar, snackbar and FAB states, the
 * coroutine scope and the navigation controller. All work happens in invoke, which skips the group
 * when the composer reports nothing to redo.
 */
package app.setup;

import app.compose.runtime.Composer;
import app.compose.runtime.MutableState;
import app.compose.runtime.State;
import app.compose.ui.ModifierCompanion;
import app.dispatch.ComposableLambdas;
import app.motion.ScaffoldKt;
import app.ui.layout.LayoutModifiers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import o0.p0_2;

import r0.k2;
import r0.v0_2;

public final class MainScaffoldContent implements Function2 {
    public final p0_2 navController;
    public final CoroutineScope scope;
    public final MutableState bottomBarState;
    public final State topBarState;
    public final State snackbarState;
    public final State fabState;
    public final MutableState drawerState;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must pass the
     * snackbar, bottom bar, FAB and top bar states in that order.
     */
    public MainScaffoldContent(MutableState drawerState, CoroutineScope coroutineScope, p0_2 navController, MutableState snackbarState, MutableState bottomBarState, MutableState fabState, MutableState topBarState) {
        this.drawerState = drawerState;
        this.scope = coroutineScope;
        this.navController = navController;
        this.snackbarState = snackbarState;
        this.bottomBarState = bottomBarState;
        this.fabState = fabState;
        this.topBarState = topBarState;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // States are cast to the concrete types DrawerContent expects, so passing a different
            // implementation fails here with a ClassCastException.
            ScaffoldKt.Scaffold(LayoutModifiers.weight(ModifierCompanion.INSTANCE, 0.75f), null, 0L, 0L, 0.0f, null, ComposableLambdas.composableLambda(1053713022, new DrawerContent((v0_2) this.drawerState, this.scope, this.navController, (k2) this.snackbarState, (v0_2) this.bottomBarState, (k2) this.fabState, (k2) this.topBarState), composer), composer, 1572870);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
