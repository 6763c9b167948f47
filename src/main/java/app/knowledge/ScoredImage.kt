/*
 * Pairs a library image with its distance under a named embedding model.
 */
package app.knowledge

internal data class ScoredImage(
    val image: LibraryImage,
    val distance: Double,
    val embeddingModel: String,
)
