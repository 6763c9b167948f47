/*
 * Holds the suspended state of StepEmitter.emit: its last result and state label.
 */
package app.voice;

import app.callbacks.StepEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for StepEmitter.emit.
public final class StepContinuation extends ContinuationImpl {

    public final StepEmitter target;
    public Object result;
    public int label;

    public StepContinuation(StepEmitter target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells emit it is being resumed with this continuation, not called
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return target.emit(null, this);
    }
}
