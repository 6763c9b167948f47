/*
 * Holds one numbered piece of document text, with an optional heading and page.
 */
package ingest

data class TextChunk(
    @JvmField val index: Int,
    @JvmField val heading: String?,
    @JvmField val page: Int?,
    @JvmField val text: String?,
    val embeddingText: String,
)
