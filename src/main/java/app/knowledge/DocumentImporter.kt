/*
 * Copies a picked document through DocumentSources on the IO dispatcher, registers it as a
 * dataset, and queues background ingestion, returning the new dataset id.
 */
package app.knowledge

import android.net.Uri
import app.ingest.DocumentSources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentImporter(
    private val store: DatasetRepository,
    private val sources: DocumentSources,
    private val scheduler: DocumentIngestScheduler,
) {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun importUri(uri: Uri): Long {
        val imported = withContext(Dispatchers.IO) { sources.importUri(uri) }

        return withContext(dispatcher) {
            // The row is added before enqueueing so that the worker can find it.
            val datasetId = store.addDataset(imported)
            scheduler.enqueueIngest()
            datasetId
        }
    }
}
