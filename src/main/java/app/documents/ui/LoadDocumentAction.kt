/*
 * Reloads a dataset from the document store on the IO dispatcher and refreshes the open detail
 * when it still shows that dataset.
 */
package app.documents.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDocumentAction(
    private val viewModel: LibraryViewModel,
    private val datasetId: Long,
) {
    suspend fun invoke() {
        val db = viewModel.database
        val dataset = withContext(Dispatchers.IO) {
            db.loadDataset(datasetId)
        }
        // A missing dataset posts a notice but does not return, so the detail update below still
        // runs with null.
        if (dataset == null) viewModel.postMessage("This document is no longer there.")
        val current = viewModel.documentState.value
        // A detail for another id is left untouched. If the dataset is gone, the state becomes
        // null and the detail closes.
        if (current != null && current.id == datasetId) {
            viewModel.documentState.value =
                dataset?.let {
                    current.copy(
                        title = it.title,
                        blocks = it.blocks,
                    )
                }
        }
    }
}
