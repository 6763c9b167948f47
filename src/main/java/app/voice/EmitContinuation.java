/*
 * Holds the suspended state of VoiceSession.runTool: the pending FunctionCall, a start time, its
 * last result and its state label.
 */
package app.voice;

import app.gemini.FunctionCall;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for VoiceSession.runTool.
public final class EmitContinuation extends ContinuationImpl {

    public final VoiceSession owner;
    public FunctionCall session;
    public long startTime;
    public Object result;
    public int label;

    public EmitContinuation(VoiceSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Resumes the static runTool with the stored owner and a null call, because this object
        // carries the saved state.
        return VoiceSession.runTool(this.owner, null, this);
    }
}
