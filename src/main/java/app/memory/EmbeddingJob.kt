/*
 * Saves a picture's edited title and description and embeds them again; run on the image
 * library's dispatcher.
 */
package app.memory

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class EmbeddingJob(
    private val library: ImageEmbeddingManager,
    private val title: String,
    private val description: String,
    private val imageId: Long,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        library.embedEntry(imageId, title, description)
    }
}
