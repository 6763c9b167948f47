/*
 * Forwards values to d5_2.b on the host as a suspending collector step. Kind 0 submits each
 * emitted string, while any other kind submits a fixed confirmation message instead.
 */
package app.setup;

import app.motion.d5_2;

import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActivationCall implements FlowCollector {
    public final int kind;
    public final SnackbarHostState host;

    public ActivationCall(final SnackbarHostState host, final int n) {
        this.kind = n;
        this.host = host;
    }

    @Override
    public final Object emit(final Object o, final Continuation continuation) {
        switch (this.kind) {
            case 0: {
                final Object submit = d5_2.b(this.host, (String) o, continuation);
                // If the call suspended, its marker is returned unchanged so the coroutine can
                // resume later; otherwise the step finishes with Unit.
                if (submit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return submit;
                }
                return Unit.INSTANCE;
            }
            default: {
                final Object submit2 = d5_2.b(this.host, "Code accepted. Garbetec is activated on this phone.", continuation);
                if (submit2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return submit2;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
