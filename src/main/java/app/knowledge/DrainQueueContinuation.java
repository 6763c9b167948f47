/*
 * Resume record for DocumentPipeline.drainQueue, re-entered with null and itself after the result
 * is saved and the label flagged.
 */
package app.knowledge;

public final class DrainQueueContinuation extends md.c_2 {
    /**
     * function and dataset are not written here and start null.
     */
    public kotlin.jvm.functions.Function2 function;
    public Dataset dataset;
    public Object result;
    public int label;
    public final DocumentPipeline pipeline;

    public DrainQueueContinuation(DocumentPipeline documentPipeline, md.c_2 completion) {
        super(completion);
        this.pipeline = documentPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.pipeline.drainQueue(null, this);
    }
}
