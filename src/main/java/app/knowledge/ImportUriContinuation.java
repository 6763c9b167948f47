/*
 * Resume record for DocumentImporter.importUri, which it re-enters with null and itself once the
 * result is stored and the label flagged.
 */
package app.knowledge;

public final class ImportUriContinuation extends md.c_2 {
    /**
     * importerSaved is a separate field from importer; it is not written here and starts null.
     */
    public DocumentImporter importerSaved;
    public Object result;
    public int label;
    public final DocumentImporter importer;

    public ImportUriContinuation(DocumentImporter documentImporter, md.c_2 completion) {
        super(completion);
        this.importer = documentImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks this continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.importer.importUri(null, this);
    }
}
