/*
 * Resume record for SwitchingCollector.emit, separate from the first one. It saves the result, flags
 * the label and re-enters emit with null and itself.
 */
package app.knowledge;

import app.coroutine.SwitchingCollector;

public final class SecondEmitContinuation extends md.c_2 {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public SecondEmitContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
