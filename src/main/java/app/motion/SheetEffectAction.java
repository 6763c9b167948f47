/*
 * One-argument callback with two modes, set by which constructor is used. Kind 0 holds a string
 * and an EffectHost and writes entries into the p2.x_2 it receives. Kind 1 holds an UpdateChecker
 * and a ReleaseInfo, and for each Float progress it receives it passes a new Downloading to the
 * checker's state.
 */
package app.motion;

import app.update2.Downloading;
import app.update2.ReleaseInfo;
import app.update2.UpdateChecker;

public final class SheetEffectAction implements kotlin.jvm.functions.Function1 {
    public final boolean flag;
    public final Object primary;
    public final Object secondary;
    public final int kind;

    public SheetEffectAction(boolean flag, String str, EffectHost effectHost) {
        this.kind = 0;
        this.flag = flag;
        this.primary = str;
        this.secondary = effectHost;
    }

    public SheetEffectAction(UpdateChecker updateChecker, ReleaseInfo releaseInfo, boolean flag) {
        this.kind = 1;
        this.primary = updateChecker;
        this.secondary = releaseInfo;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                String str = (String) primary;
                EffectHost effectHost = (EffectHost) secondary;
                p2.x_2 settingsWriter = (p2.x_2) arg;
                // The p2.t_2.k entry is written only when flag is true. The p2.l_2.v entry and the
                // p2.v_2.c call below run on every call, in that order.
                if (flag) {
                    // The property table is read as the compiled delegate accessors do.
                    kotlin.reflect.KProperty[] properties = p2.v_2.a;
                    p2.w_2 key = p2.t_2.k;
                    kotlin.reflect.KProperty property = p2.v_2.a[3];
                    settingsWriter.b(key, new p2.f_2(0));
                }
                // A new o.y1_2 wrapping effectHost is built on every call rather than once per
                // instance.
                o.y1_2 action = new o.y1_2(effectHost, 5);
                kotlin.reflect.KProperty[] properties = p2.v_2.a;
                settingsWriter.b(p2.l_2.v, new p2.a_2(null, action));
                p2.v_2.c(settingsWriter, str);
                return kotlin.Unit.INSTANCE;
            default:
                UpdateChecker updateChecker = (UpdateChecker) primary;
                ReleaseInfo releaseInfo = (ReleaseInfo) secondary;
                // arg must be a non-null Float; anything else throws before state is touched.
                float progress = (Float) arg;
                Downloading downloading = new Downloading(releaseInfo, flag, progress);
                // Each call sets a fresh Downloading that carries the same releaseInfo and flag
                // with the new progress.
                updateChecker.getMutableState().setValue(downloading);
                return kotlin.Unit.INSTANCE;
        }
    }
}
