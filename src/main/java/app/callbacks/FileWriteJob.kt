package app.callbacks

import app.documents.ui.LibraryViewModel
import app.knowledge.LibraryImage
import app.memory.EmbeddingJob
import app.storage.FileErrors
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Performs one of two suspend tasks, chosen by constructor: writing serialized data to the
 * settings file, or embedding a library image and then notifying the view model.
 */
class FileWriteJob {
    private val mode: Int
    private var settings: FileDataStore<Any?>? = null
    private var data: Any? = null
    private var viewModel: LibraryViewModel? = null
    private var image: LibraryImage? = null
    private var persona: String? = null
    private var label: String? = null

    constructor(settings: FileDataStore<Any?>, data: Any?) {
        mode = 0
        this.settings = settings
        this.data = data
    }

    constructor(viewModel: LibraryViewModel, image: LibraryImage, persona: String, label: String) {
        mode = 1
        this.viewModel = viewModel
        this.image = image
        this.persona = persona
        this.label = label
    }

    suspend operator fun invoke() {
        when (mode) {
            0 -> writeFile()
            else -> runEmbedding()
        }
    }

    private suspend fun writeFile() {
        val settings = settings!!
        try {
            // The serializer writes through a wrapper around the stream, and use closes the file
            // stream even if writing fails.
            FileOutputStream(settings.file).use { stream ->
                settings.serializer.write(data, WrappedOutputStream(stream))
                // Syncing the descriptor before the stream closes forces the written bytes to
                // storage, so a normal return means the data reached the device.
                stream.fd.sync()
            }
        } catch (e: FileNotFoundException) {
            // A file that cannot be opened is reported as a missing-parent error carrying the
            // parent path.
            throw FileErrors.missingParentError(settings.file.parent, e)
        }
    }

    private suspend fun runEmbedding() {
        val viewModel = viewModel!!
        val imageLibrary = viewModel.imageLibrary
        withContext(
            imageLibrary.dispatcher,
            EmbeddingJob(imageLibrary, persona!!, label!!, image!!.id, null, 0)
        )
        // Posted only after the embedding job returns; if it throws, no message is sent.
        viewModel.postMessage("Picture saved.")
    }
}
