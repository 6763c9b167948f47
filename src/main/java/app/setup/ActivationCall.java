/*
 * Forwards values to d5_2.b on the host as a suspending collector step. Kind 0 submits each
 * emitted string, while any other kind submits a fixed confirmation message instead.
 */
package app.setup;

import app.motion.d5_2;

public final class ActivationCall implements he.j_2 {
    public final int kind;
    public final d5_2 host;

    public ActivationCall(final d5_2 host, final int n) {
        this.kind = n;
        this.host = host;
    }

    @Override
    public final Object i(final Object o, final kd.c_2 continuation) {
        switch (this.kind) {
            case 0: {
                final Object submit = d5_2.b(this.host, (String) o, continuation);
                // If the call suspended, its marker is returned unchanged so the coroutine can
                // resume later; otherwise the step finishes with gd.t_2.a.
                if (submit == ld.a_2.COROUTINE_SUSPENDED) {
                    return submit;
                }
                return gd.t_2.a;
            }
            default: {
                final Object submit2 = d5_2.b(this.host, "Code accepted. Garbetec is activated on this phone.", continuation);
                if (submit2 == ld.a_2.COROUTINE_SUSPENDED) {
                    return submit2;
                }
                return gd.t_2.a;
            }
        }
    }
}
