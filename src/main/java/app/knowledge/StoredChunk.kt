/*
 * Holds one stored text chunk of a dataset, with optional heading and page.
 */
package app.knowledge

data class StoredChunk(
    val id: Long,
    val datasetId: Long,
    val index: Int,
    val heading: String?,
    val page: Int?,
    val text: String,
)
