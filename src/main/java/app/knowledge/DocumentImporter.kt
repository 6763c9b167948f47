/*
 * Copies a picked document through DocumentSources on the IO dispatcher, registers it as a
 * dataset, and queues background ingestion, returning Added or Duplicate. The library screen also
 * deletes a dataset with its chunks (LongTask kind 1, in one transaction), queues a failed one again
 * and saves an edited one: its new chunks embedded as ingestion embeds them, then stored in place of
 * the old ones under the new title.
 */
package app.knowledge

import android.net.Uri
import app.audio.LongTask
import embedding.Embedder
import ingest.EmbeddedChunk
import ingest.TextChunk
import ingest.DocumentImporter as DocumentSources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentImporter(
    @JvmField val store: DatasetRepository,
    private val sources: DocumentSources,
    @JvmField val scheduler: DocumentIngestScheduler,
    private val embedder: Embedder,
) {
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun importUri(uri: Uri): IngestResult {
        val imported = withContext(Dispatchers.IO) { sources.importUri(uri) }

        return withContext(dispatcher) {
            // The row is added before enqueueing so that the worker can find it.
            val result = store.addDataset(imported)
            scheduler.enqueueIngest()
            result
        }
    }

    fun deleteDatasetBlocks(id: Long) {
        store.store.runInTx(LongTask(store, 1, id))
    }

    fun requeueDataset(id: Long) {
        store.runInTransaction(id) { it.status = SessionState.QUEUED.name; it.progress = 0f; it.error = null; it.attempts = 0 }
        scheduler.enqueueIngest()
    }

    /**
     * Embeds [chunks] eight to a request, in order, as ingestion does, then replaces the dataset's
     * chunks with them under [title]; false when the dataset is gone.
     */
    suspend fun embedDocument(datasetId: Long, title: String, chunks: ArrayList<TextChunk>): Boolean = withContext(dispatcher) {
        val results = ArrayList<EmbeddedChunk>(chunks.size)
        for (items in chunks.chunked(8)) {
            val vectors = embedder.embed(items.map { it.embeddingText })
            for (i in items.indices) results.add(EmbeddedChunk(items[i], vectors[i]))
        }
        DocumentInsertJob(store, datasetId, title, results).run()
    }
}
