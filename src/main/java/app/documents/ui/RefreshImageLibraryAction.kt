/*
 * Embeds one library image on the image library's dispatcher and passes force through unchanged.
 * Failures propagate to the caller.
 */
package app.documents.ui

import app.knowledge.LibraryImage
import kotlinx.coroutines.withContext

class RefreshImageLibraryAction(
    private val viewModel: LibraryViewModel,
    private val image: LibraryImage,
    private val force: Boolean,
) {
    suspend fun invoke() {
        val imageLibrary = viewModel.imageLibrary
        val id = image.id
        withContext(imageLibrary.dispatcher) {
            imageLibrary.embedImage(id, force)
        }
    }
}
