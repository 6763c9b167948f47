/*
 * Resume record for SwitchingCollector.i. When resumed it stores the incoming result, flags the
 * label and re-enters i with a null first argument and itself.
 */
package app.knowledge;

import app.coroutine.SwitchingCollector;

public final class FirstEmitContinuation extends md.c_2 {
    public Object result;
    public int label;
    public final SwitchingCollector collector;

    public FirstEmitContinuation(SwitchingCollector switchingCollector, kd.c_2 completion) {
        super(completion);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.collector.i(null, this);
    }
}
