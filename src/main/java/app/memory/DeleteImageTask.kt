/*
 * Deletes a picture: its row, so it is no longer listed or found, then its file.
 */
package app.memory

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DeleteImageTask(
    private val library: ImageEmbeddingManager,
    private val imageId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = library.repository
        store.imageBox.remove(imageId)
        store.fileFor(imageId).delete()
    }
}
