/*
 * Bundles a document's optional title, word count and its chunks as a List.
 */
package ingest

/** A document split into chunks. */
internal class ChunkedDocument(
    source: StoredSource,
    val title: String?,
    val wordCount: Int,
    chunks: ArrayList<DocumentChunk>,
) {
    val chunks: List<DocumentChunk> = chunks
}
