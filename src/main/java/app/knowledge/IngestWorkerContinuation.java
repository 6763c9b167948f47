/*
 * Resume record for IngestWorker.doWork. invokeSuspend saves the result, flags the label and calls
 * doWork with itself, so doWork receives no other argument.
 */
package app.knowledge;

import com.garbetec.assistant.knowledge.store.IngestWorker;

public final class IngestWorkerContinuation extends md.c_2 {
    public Object result;
    public int label;
    public final IngestWorker worker;

    public IngestWorkerContinuation(IngestWorker ingestWorker, md.c_2 completion) {
        super(completion);
        this.worker = ingestWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // A label of 2, for example, reaches doWork as -2147483646.
        return this.worker.doWork(this);
    }
}
