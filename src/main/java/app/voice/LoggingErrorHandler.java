/*
 * Acts as a coroutine context element that receives uncaught coroutine errors and logs them under
 * the VoiceSession tag. The kind picks a controller or tool message.
 */
package app.voice;

import android.util.Log;
import ee.a0_2;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class LoggingErrorHandler extends AbstractCoroutineContextElement implements a0_2 {

    public final int kind;

    public LoggingErrorHandler(CoroutineContext.Key key, int kind) {
        super(key);
        this.kind = kind;
    }

    private final void ignoreError(Throwable exception, CoroutineContext context) {}

    @Override
    public final void l(Throwable exception, CoroutineContext context) {
        // Kind 0 logs a controller error and kind 1 a tool error. Any other kind drops the
        // exception without logging.
        switch (this.kind) {
            case 0:
                Log.e("VoiceSession", "Uncaught controller error", exception);
                break;
            case 1:
                Log.e("VoiceSession", "Uncaught tool error", exception);
                break;
            default:
                break;
        }
    }
}
