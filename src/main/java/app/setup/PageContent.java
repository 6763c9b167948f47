/*
 * Composable body of a setup page. It emits one layout node carrying a remembered scroll state,
 * the current composition locals, the key hash and a keyed modifier. It then fills that node with
 * an optional top bar and an animated area that switches content when the page state changes. The
 * page state is read once for the top bar title and once as the animation target. The top bar
 * callback and the animation helper are both cached in the composer's remembered slots, and the
 * node opened by startNode stays open until the closing endGroup(true).
 */
package app.setup;

import app.compose.node.ComposeUiNode;
import app.compose.node.NodeDefaults;
import app.compose.node.NodeFactory;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerEmpties;
import app.compose.runtime.ComposerKt;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.EmptyMarker;
import app.compose.runtime.MutableState;
import app.compose.ui.Alignment;
import app.compose.ui.Modifier;
import app.compose.ui.ModifierUtils;
import app.coroutines.ValueDecoder;
import app.dispatch.ComposableLambdas;
import app.documents.ui.LibraryViewModel;
import app.motion.TopBarNavigation;
import app.ui.animation.AnimatedContentKt;
import app.ui.layout.LayoutModifiers;
import app.ui.layout.LayoutWeight;
import app.ui.layout.LocalKey;
import app.ui.layout.ScrollDefaults;
import app.ui.layout.ScrollState;
import app.ui.layout.ScrollStates;
import app.util.Preconditions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import o0.p0_2;

import r0.v0_2;

public final class PageContent implements kotlin.jvm.functions.Function2 {
    public final p0_2 navController;
    public final CoroutineScope scope;
    public final SetupViewModel viewModel;
    public final MutableState pageState;
    public final LibraryViewModel handler;
    public final boolean isHome;

    public PageContent(boolean isHome, CoroutineScope scope, p0_2 navController,
                       MutableState pageState, SetupViewModel viewModel, LibraryViewModel handler) {
        this.isHome = isHome;
        this.scope = scope;
        this.navController = navController;
        this.pageState = pageState;
        this.viewModel = viewModel;
        this.handler = handler;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            LocalKey localKey = LayoutModifiers.KEY;
            ScrollState rememberScrollState = ScrollStates.rememberScrollState(ScrollDefaults.DEFAULT, Alignment.DEFAULT, composer, 0);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentCompositionLocalScope = composer.currentCompositionLocalScope();
            Modifier rememberModifier = ModifierUtils.rememberModifier(localKey, composer);
            NodeDefaults.NODE.getClass();
            NodeFactory nodeFactory = ComposeUiNode.CONSTRUCTOR;
            // On the first composition the node is built from the factory; on later passes the
            // existing node is reused, and only the setters below update it.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Scroll state, locals, hash, the update hook and the modifier are applied in this
            // fixed order on every pass.
            ComposerKt.set(rememberScrollState, composer, ComposeUiNode.SET_SCROLL);
            ComposerKt.set(currentCompositionLocalScope, composer, ComposeUiNode.SET_LOCALS);
            ComposerKt.set(compoundKeyHash, composer, ComposeUiNode.SET_HASH);
            ComposerKt.update(composer, ComposeUiNode.SET_UPDATE);
            ComposerKt.set(rememberModifier, composer, ComposeUiNode.SET_MODIFIER);
            MutableState mutableState = this.pageState;
            EmptyMarker emptyMarker = ComposerEmpties.EMPTY;
            // Each branch opens a replaceable group under its own key, so the composer keeps the
            // layout without a top bar apart from the layout with one.
            if (!this.isHome) {
                composer.startReplaceableGroup(-110530934);
                // HOME shows an empty title; any other page shows its own title, read again on
                // each pass.
                String str = ((SetupPage) mutableState.getValue()) == SetupPage.HOME ? "" : ((SetupPage) mutableState.getValue()).getTitle();
                CoroutineScope coroutineScope = this.scope;
                boolean changed = composer.changed(coroutineScope);
                p0_2 navController = this.navController;
                boolean invalid = changed | composer.changedInstance(navController);
                Object rememberedValue = composer.rememberedValue();
                // The navigation callback is rebuilt when the scope or controller changed, or when
                // nothing was remembered yet; otherwise the cached one is reused and the top bar
                // gets the same instance.
                if (invalid || rememberedValue == emptyMarker) {
                    rememberedValue = new TopBarNavigation(coroutineScope, navController, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                ProfileComponents.TopBar(str, (Function0) rememberedValue, app.compose.ui.ModifierCompanion.INSTANCE);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(868707271);
                composer.endGroup(false);
            }
            SetupPage setupPage = (SetupPage) mutableState.getValue();
            if (!(1.0f > 0.0f)) {
                Preconditions.fail("invalid weight; must be greater than zero");
            }
            LayoutWeight layoutWeight = new LayoutWeight(1.0f, true);
            Object rememberedValue2 = composer.rememberedValue();
            // Created only once, since no key is checked that could invalidate it.
            if (rememberedValue2 == emptyMarker) {
                rememberedValue2 = new ValueDecoder(6);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The current page is the animation target and the weighted modifier sizes the area;
            // content for each target comes from PageSwitchContent, which also receives the page
            // state.
            AnimatedContentKt.AnimatedContent(setupPage, layoutWeight, (Function1) rememberedValue2, null, "page", null, ComposableLambdas.composableLambda(-1877977080, new PageSwitchContent(this.isHome, this.viewModel, (v0_2) mutableState, this.handler), composer), composer, 1597824, 40);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
