package app.knowledge;

import summarizer.SummaryDocument;

/**
 * Resume record for Summarizer.summarize. invokeSuspend saves the result, flags the label and
 * re-enters summarize with null, null, 0 and itself.
 */
public final class SummarizeContinuation extends md.c_2 {
    /**
     * repository, holder and datasetId are never written in this class; they start as null, null
     * and 0.
     */
    public DatasetRepository repository;
    public SummaryDocument holder;
    public long datasetId;
    public Object result;
    public int label;
    public final Summarizer summarizer;

    public SummarizeContinuation(Summarizer summarizer, md.c_2 completion) {
        super(completion);
        this.summarizer = summarizer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.summarizer.summarize(null, null, 0L, this);
    }
}
