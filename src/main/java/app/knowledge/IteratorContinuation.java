/*
 * Resume record for DocumentPipeline.summarizeAll. invokeSuspend keeps the result, flags the label
 * and re-enters summarizeAll with itself as its only argument.
 */
package app.knowledge;

import java.util.Iterator;

public final class IteratorContinuation extends md.c_2 {
    /**
     * iterator is never set here and starts null.
     */
    public Iterator iterator;
    public Object result;
    public int label;
    public final DocumentPipeline pipeline;

    public IteratorContinuation(DocumentPipeline documentPipeline, md.c_2 completion) {
        super(completion);
        this.pipeline = documentPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.pipeline.summarizeAll(this);
    }
}
