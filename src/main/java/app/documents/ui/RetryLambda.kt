/*
 * Click callback: kind 0 requeues the dataset in the background and posts a failure message if
 * that fails. Any other kind opens the dataset's detail.
 */
package app.documents.ui

import app.knowledge.Dataset

class RetryLambda(private val viewModel: LibraryViewModel, private val dataset: Dataset, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) viewModel.launchAction("The document could not be queued again.") { DeleteDatasetAction(viewModel, dataset, 1).invoke() } else viewModel.documentState.value = DocumentState(dataset.id)
    }
}
