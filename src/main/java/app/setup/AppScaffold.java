/*
 * Composable body that draws the setup screen's top app bar and its content, receiving a composer
 * and change flags through invoke. The snackbar host state goes to the drawer slot. Every other
 * field is passed unchanged to the setup detail content builder, which produces the body for the
 * bar's content slot. The layout binding is built from the start and end values of the current
 * layout states.
 */
package app.setup;

import java.util.WeakHashMap;

import app.compose.runtime.Composer;
import app.compose.runtime.MutableState;
import app.dispatch.ComposableLambdas;
import app.documents.ui.LibraryViewModel;
import app.motion.AppBarKt;
import app.motion.DrawerLambda;
import app.ui.layout.LayoutBinding;
import u.LayoutKt;
import app.ui.layout.LayoutPair;
import u.LayoutState;
import app.ui.layout.LayoutStates;
import app.ui.layout.ScaffoldCache;
import app.ui.theme.Colors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.material3.SnackbarHostState;

import e1.c_2;

import o0.p0_2;

public final class AppScaffold implements Function2 {
    /**
     * Apart from scaffoldState, each field is forwarded as-is to setupDetailContent, and the two
     * MutableState fields are cast to the androidx state type there.
     */
    public final AttachmentId navigator;
    public final LibraryViewModel handler;
    public final c_2 theme;
    public final MutableState contentState;
    public final boolean hasTopBar;
    public final CoroutineScope scope;
    public final p0_2 navController;
    public final SetupViewModel viewModel;
    public final MutableState drawerState;
    public final SnackbarHostState scaffoldState;

    public AppScaffold(SnackbarHostState scaffoldState, AttachmentId navigator, LibraryViewModel handler, c_2 theme, MutableState contentState, boolean hasTopBar, CoroutineScope scope, p0_2 navController, MutableState drawerState, SetupViewModel viewModel) {
        this.scaffoldState = scaffoldState;
        this.navigator = navigator;
        this.handler = handler;
        this.theme = theme;
        this.contentState = contentState;
        this.hasTopBar = hasTopBar;
        this.scope = scope;
        this.navController = navController;
        this.drawerState = drawerState;
        this.viewModel = viewModel;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The composer decides from the lowest flag bit, and from whether the two low bits equal
        // 2, whether this pass must run; when it says no, the group is skipped and the earlier
        // output is kept.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            long color = Colors.BACKGROUND;
            WeakHashMap weakHashMap = ScaffoldCache.CACHE;
            LayoutState layoutState = LayoutStates.current(composer).getStart();
            LayoutState layoutState2 = LayoutStates.current(composer).getEnd();
            LayoutPair layoutPair = new LayoutPair(layoutState, layoutState2);
            int i = LayoutKt.FLAGS;
            // Bit 32 is added to the shared layout flags before the start/end pair is bound.
            LayoutBinding layoutBinding = new LayoutBinding(layoutPair, i | 32);
            // The content lambda rebuilds the detail content from the captured fields each time it
            // runs and applies it to its first argument, the padding, ignoring the other two
            // arguments.
            AppBarKt.TopAppBar(null, null, null, ComposableLambdas.composableLambda(-1471423771, new DrawerLambda(this.scaffoldState, 22), composer), null, 0, color, 0L, layoutBinding, ComposableLambdas.composableLambda(676474542, (Function3) (padding, inner, flags) -> ((Function1) SetupStepsContentKt.setupDetailContent(this.navigator, this.handler, this.theme, (androidx.compose.runtime.MutableState) this.contentState, this.hasTopBar, this.scope, this.navController, (androidx.compose.runtime.MutableState) this.drawerState, this.viewModel)).invoke(padding), composer), composer, 806882304);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
