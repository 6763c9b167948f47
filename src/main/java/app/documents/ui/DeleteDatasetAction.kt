/*
 * Removes or requeues one dataset for the library screen. The blocking library call runs on the
 * library's own dispatcher, and the caller's context resumes afterwards. Only a successful delete
 * records telemetry and posts a message. The requeue path reports nothing itself, and any failure
 * propagates to the caller.
 */
package app.documents.ui

import app.knowledge.Dataset
import telemetry.TelemetryEvent
import kotlinx.coroutines.withContext

/** Mode 0 deletes [dataset] from the library; any other mode queues it again. */
class DeleteDatasetAction(
    private val viewModel: LibraryViewModel,
    private val dataset: Dataset,
    private val mode: Int,
) {
    suspend fun invoke() {
        if (mode == 0) {
            val library = viewModel.library
            val id = dataset.id
            // If deleteDatasetBlocks throws, the telemetry event and the message below are
            // skipped.
            withContext(library.dispatcher) {
                library.deleteDatasetBlocks(id)
            }
            viewModel.telemetry.record(TelemetryEvent.DATASET_DELETED)
            viewModel.postMessage("Deleted ${dataset.title}.")
        } else {
            val library = viewModel.library
            val id = dataset.id
            withContext(library.dispatcher) {
                library.requeueDataset(id)
            }
        }
    }
}
