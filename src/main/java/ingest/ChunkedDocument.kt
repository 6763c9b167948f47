/*
 * Bundles a document's optional title, page count and its embedded chunks as a List.
 */
package ingest

/** A document split into chunks. */
class ChunkedDocument(
    val source: StoredSource,
    @JvmField val title: String?,
    @JvmField val count: Int,
    chunks: ArrayList<EmbeddedChunk>,
) {
    @JvmField val chunks: List<EmbeddedChunk> = chunks
}
