/*
 * Pairs a stored chunk with its distance under a named embedding model.
 */
package app.knowledge

internal data class ScoredChunk(
    val chunk: StoredChunk,
    val distance: Double,
    val embeddingModel: String,
)
