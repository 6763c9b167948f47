/*
 * Switches one library picture on or off on the image library's dispatcher. Failures propagate to
 * the caller.
 */
package app.documents.ui

import app.knowledge.LibraryImage
import kotlinx.coroutines.withContext

class RefreshImageLibraryAction(
    private val viewModel: LibraryViewModel,
    private val image: LibraryImage,
    private val enabled: Boolean,
) {
    suspend fun invoke() {
        val imageLibrary = viewModel.imageLibrary
        val id = image.id
        withContext(imageLibrary.dispatcher) {
            imageLibrary.setEnabled(id, enabled)
        }
    }
}
