/*
 * Resume record for DocumentImporter.embedDocument. invokeSuspend saves the result, flags the label
 * and re-enters embedDocument with 0, null, null and itself.
 */
package app.knowledge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmbeddingContinuation extends md.c_2 {
    /**
     * The remaining fields are never written in this class and start as 0 or null; only result and
     * label change here.
     */
    public long datasetId;
    public ArrayList chunks;
    public String title;
    public ArrayList results;
    public float[][] vectors;
    public Iterator iterator;
    public List items;
    public Object result;
    public int label;
    public final DocumentImporter holder;

    public EmbeddingContinuation(DocumentImporter documentImporter, md.c_2 completion) {
        super(completion);
        this.holder = documentImporter;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.holder.embedDocument(0L, null, null, this);
    }
}
