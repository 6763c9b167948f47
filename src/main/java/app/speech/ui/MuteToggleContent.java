/*
 * Callback that shows a mute button only when visible is true. It remembers a DispatchingFunction
 * bound to the view model's onMuteToggled, then passes it to c4.d as the click handler together
 * with an icon block from ToggleIconLambda over muteState. It returns t_2.a in every case.
 */
package app.speech.ui;

import app.menu.DispatchingFunction;
import app.setup.SetupViewModel;
import app.ui2.ToggleIconLambda;

import gd.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.motion.c4;

import r0.e0_2;
import r0.j_2;
import r0.v0_2;

public final class MuteToggleContent implements Function2 {
    public final boolean visible;
    public final SetupViewModel viewModel;
    public final v0_2 muteState;

    public MuteToggleContent(boolean visible, SetupViewModel viewModel, v0_2 muteState) {
        this.visible = visible;
        this.viewModel = viewModel;
        this.muteState = muteState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        e0_2 composer = (e0_2) o;
        int changed = (Integer) o1;
        if (composer.O(changed & 1, (changed & 3) != 2)) {
            if (visible) {
                // Both branches open a group with X and close it with p(false), so group nesting
                // stays balanced whichever branch runs.
                composer.X(1571754385);
                SetupViewModel viewModel = this.viewModel;
                boolean viewModelChanged = composer.h(viewModel);
                Object onClick = composer.L();
                // The handler is recreated only for a different view model instance or an empty
                // slot; otherwise the remembered one is reused.
                if (viewModelChanged || onClick == j_2.a) {
                    DispatchingFunction onMuteToggled = new DispatchingFunction(0, viewModel, SetupViewModel.class,
                            "onMuteToggled", "onMuteToggled()V", 0, 16);
                    composer.h0(onMuteToggled);
                    onClick = onMuteToggled;
                }
                c4.d((Function0) onClick, null, false, null, null,
                        b1.n_2.d(348005874, new ToggleIconLambda(muteState, 2), composer), composer, 1572864, 62);
                composer.p(false);
            } else {
                composer.X(1572177225);
                composer.p(false);
            }
        } else {
            composer.R();
        }
        return t_2.a;
    }
}
