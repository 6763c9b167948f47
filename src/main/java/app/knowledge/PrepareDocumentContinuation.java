/*
 * Resume record for DocumentPipeline.prepareDocument, re-entered with null and itself after the
 * result is saved and the label flagged.
 */
package app.knowledge;

public final class PrepareDocumentContinuation extends md.c_2 {
    /**
     * dataset is not written in this class and starts null.
     */
    public Dataset dataset;
    public Object result;
    public int label;
    public final DocumentPipeline pipeline;

    public PrepareDocumentContinuation(DocumentPipeline documentPipeline, md.c_2 completion) {
        super(completion);
        this.pipeline = documentPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.pipeline.prepareDocument(null, this);
    }
}
