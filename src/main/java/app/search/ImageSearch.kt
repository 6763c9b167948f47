/*
 * Answers image requests by embedding the query text, asking the image box for the nearest active
 * vectors, dropping hits whose file is missing, and returning the ids of hits within the distance
 * threshold that share the query's embedding model. A null result means embedding failed, while an
 * empty list means nothing qualified.
 */
package app.search

import app.knowledge.EntityComparator
import app.knowledge.ImageEntity_
import app.knowledge.ImageStore
import app.knowledge.ScoredImage
import app.settings2.SettingsStore
import app.voice.ImageSource
import embedding.Embedder

/**
 * Semantic search over the indexed images: the query text is embedded and
 * matched against the stored image vectors by nearest-neighbour search.
 */
class ImageSearch(
    val store: ImageStore,
    private val embedder: Embedder,
    settings: SettingsStore,
) : ImageSource {

    val tuning = StoreLoadStep(1, settings)

    /**
     * Scores are distances, smaller being closer: with threshold 0.4 a hit scoring 0.35 is kept
     * and one scoring 0.5 is dropped, as is any hit embedded by another model.
     */
    override suspend fun searchImageIds(query: String, threshold: Double): List<Long>? {
        // Embed the query; 6s ceiling so a network stall can't hang the search.
        // Null when the call fails.
        val queryVec = try {
            kotlinx.coroutines.withTimeout(6_000L) { embedder.embedQuery(query) }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation, including the exception thrown when the timeout expires, is rethrown
            // so it reaches the caller instead of becoming a null.
            throw e
        } catch (e: Exception) {
            android.util.Log.w("GarbetecImages", "image query embedding failed: ${e.javaClass.simpleName}")
            null
        } ?: return null

        // Only ANN_CANDIDATES (three) nearest vectors are requested, so the returned list never
        // holds more than three ids.
        val nearestNeighborQuery = ImageEntity_.embedding.nearestNeighbors(queryVec, ANN_CANDIDATES)
        val activeCondition = ImageEntity_.enabled.equal(true)
        val combinedCondition = nearestNeighborQuery.and(activeCondition)

        // use closes the built query once the ranked list has been made.
        val scoredImages = store.imageBox.query(combinedCondition).build().use { query ->
            val ranked = query.findWithScores().asSequence()
                // A hit whose file is gone from disk is dropped.
                .filter { store.fileFor(it.get().id).isFile }
                .map { sw -> ScoredImage(ImageStore.toLibraryImage(sw.get()), sw.score, sw.get().embeddingModel) }
                .toList()

            ranked.sortedWith(EntityComparator(1))
        }

        // Keep hits within the distance threshold that were embedded by the
        // same model as the query.
        return scoredImages
            .filter { it.distance <= threshold && it.embeddingModel == embedder.modelName }
            .map { it.image.id }
    }

    companion object {
        /** Words of an image request that name no subject (English and Hindi). */
        @JvmField
        val STOP_WORDS: Set<String> = setOf(
            "show", "me", "the", "of", "an", "my", "please", "can", "you",
            "display", "open", "see", "view", "give", "image", "images", "picture", "pictures", "photo", "photos",
            "pic", "pics", "dikhao", "dikha", "do", "ki", "ka", "ke", "tasveer", "photu", "dikhaiye", "dikhana",
        )

        private const val ANN_CANDIDATES = 3
    }
}
