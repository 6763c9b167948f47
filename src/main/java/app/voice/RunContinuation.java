/*
 * Holds the suspended state of VoiceSession.showImage: the pending FunctionCall, its last result
 * and its state label.
 */
package app.voice;

import app.gemini.FunctionCall;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for VoiceSession.showImage.
public final class RunContinuation extends ContinuationImpl {

    public final VoiceSession owner;
    public FunctionCall session;
    public Object result;
    public int label;

    public RunContinuation(VoiceSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters showImage with a null argument, because the saved state lives in this object.
        return this.owner.showImage(null, this);
    }
}
