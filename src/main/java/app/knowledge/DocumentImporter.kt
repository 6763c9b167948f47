/*
 * Copies a picked document through DocumentSources on the IO dispatcher, registers it as a
 * dataset, and queues background ingestion, returning Added or Duplicate. The library screen also
 * deletes a dataset with its chunks (LongTask kind 1, in one transaction) and queues a failed one again.
 */
package app.knowledge

import android.net.Uri
import app.audio.LongTask
import ingest.DocumentImporter as DocumentSources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentImporter(
    @JvmField val store: DatasetRepository,
    private val sources: DocumentSources,
    @JvmField val scheduler: DocumentIngestScheduler,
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
}
