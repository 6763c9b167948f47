/*
 * Keeps image metadata and optional embeddings as ImageEntity rows, and the JPEG bytes in a file
 * named after each row's id. saveImage writes the row first because its id names the file,
 * listImages joins enabled rows to existing files, and images lists every row, switched off ones
 * too (the library switches them back on), sorted by id, again on every box change.
 */
package app.knowledge

import android.content.Context
import com.garbetec.assistant.knowledge.store.ImageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File

// Image library: entities live in ObjectBox, the JPEG bytes in files under `images/`.
class ImageStore(context: Context) {
    val database = DatasetRepository.obtainStore(context)
    private val imagesDir = File(context.filesDir, "images")
    @JvmField val imageBox = database.boxFor(ImageEntity::class.java)

    // Emits the image list again whenever the image box changes.
    val images: Flow<List<LibraryImage>> = callbackFlow {
        // Changes only send a signal; conflate collapses a burst of signals into one reload, which
        // flowOn runs on IO.
        val subscription = database.subscribe(ImageEntity::class.java).observer { trySend(Unit) }
        // Drops the store subscription when the collector stops.
        awaitClose { subscription.cancel() }
    }.conflate().map { imageBox.all.sortedWith(EntityComparator(0)).map(::toLibraryImage) }.flowOn(Dispatchers.IO)

    /**
     * A row whose file is missing or not yet written is skipped by listImages.
     */
    fun fileFor(id: Long) = File(imagesDir, "$id.jpg")

    /**
     * Stores the entity, then writes the JPEG bytes to its file; the row is removed
     * again if the write fails.
     */
    fun saveImage(title: String, description: String, sha256: String, bytes: ByteArray, embeddingModel: String, vec: FloatArray?): Long {
        // put returns the new id, which is needed before the file can be named.
        val id = imageBox.put(
            ImageEntity(title = title, description = description, sha256 = sha256, sizeBytes = bytes.size.toLong(), embeddingModel = embeddingModel, createdAt = System.currentTimeMillis(), embedding = vec),
        )
        try {
            fileFor(id).also { it.parentFile?.mkdirs() }.writeBytes(bytes)
        } catch (e: Exception) {
            // Rolls back the row and any partial file, then rethrows to the caller.
            imageBox.remove(id)
            fileFor(id).delete()
            throw e
        }
        return id
    }

    /** Enabled images whose file exists. */
    fun listImages(): List<LibraryImage> =
        imageBox.query(ImageEntity_.enabled.equal(true)).order(ImageEntity_.id).build().use { it.find().filter { e -> fileFor(e.id).isFile }.map(::toLibraryImage) }

    companion object {
        fun toLibraryImage(e: ImageEntity) = LibraryImage(e.id, e.title, e.description, e.sizeBytes, e.enabled, e.sha256, e.createdAt, embedded = e.embedding != null)
    }
}
