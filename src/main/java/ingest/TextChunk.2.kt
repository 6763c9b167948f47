/*
 * Holds one numbered piece of document text, with an optional heading and page.
 */
package ingest

data class TextChunk(
    val index: Int,
    val heading: String?,
    val page: Int?,
    val text: String?,
    val embeddingText: String,
)
