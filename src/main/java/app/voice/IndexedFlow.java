/*
 * Wraps a source flow so each collection passes the downstream collector through a StepEmitter,
 * whose mode is picked from this flow's kind. The source's own collect does the work, and this
 * class only adapts its return value to the coroutine convention.
 */
package app.voice;

import app.callbacks.StepEmitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the upstream flow through a StepEmitter whose mode depends on the kind.
public final class IndexedFlow implements Flow {

    public final int kind;
    public final Flow source;

    public IndexedFlow(Flow source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Kinds 0 to 3 map to emitter modes 1 to 4, and any other kind maps to 6, so mode 5 is
        // never chosen. For example, kind 2 builds StepEmitter(collector, 3).
        switch (this.kind) {
            case 0:
                StepEmitter object2 = new StepEmitter(collector, 1);
                Object result = this.source.collect(object2, continuation);
                // If the upstream collect suspended, the COROUTINE_SUSPENDED marker is returned so
                // the caller suspends too. Otherwise collection has finished and Unit signals
                // completion.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            case 1:
                StepEmitter object3 = new StepEmitter(collector, 2);
                Object result2 = this.source.collect(object3, continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
            case 2:
                StepEmitter object4 = new StepEmitter(collector, 3);
                Object result3 = this.source.collect(object4, continuation);
                return result3 == CoroutineSingletons.COROUTINE_SUSPENDED ? result3 : Unit.INSTANCE;
            case 3:
                StepEmitter object5 = new StepEmitter(collector, 4);
                Object result4 = this.source.collect(object5, continuation);
                return result4 == CoroutineSingletons.COROUTINE_SUSPENDED ? result4 : Unit.INSTANCE;
            default:
                // Covers negative kinds as well as kinds above 3.
                StepEmitter object6 = new StepEmitter(collector, 6);
                Object result5 = this.source.collect(object6, continuation);
                return result5 == CoroutineSingletons.COROUTINE_SUSPENDED ? result5 : Unit.INSTANCE;
        }
    }
}
