/*
 * Resume record for SwitchingCollector.emit. When resumed it stores the incoming result, flags the
 * label and re-enters emit with a null first argument and itself.
 */
package app.knowledge;

import app.coroutine.SwitchingCollector;

public final class FirstEmitContinuation extends md.c_2 {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public FirstEmitContinuation(SwitchingCollector switchingCollector, kotlin.coroutines.Continuation completion) {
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
