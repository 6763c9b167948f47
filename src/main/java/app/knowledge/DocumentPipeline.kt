/*
 * Turns queued datasets into stored chunks and summaries. drainQueue keeps taking a dataset from
 * the repository, lets the caller act on it, then runs prepareDocument, which counts the attempt,
 * resolves the saved original, extracts text, chunks it, stores the chunks and summarizes. Stage
 * and progress are written to the dataset row as each phase runs. A retryable error stops the
 * drain; a full drain ends with summarizeAll.
 */
package app.knowledge

import ingest.DocumentFormat
import ingest.DocumentIndexer
import ingest.IngestException
import app.ingest.SourceDocument
import summarizer.DocumentSummarizer
import java.io.File
import java.util.concurrent.CancellationException

class DocumentPipeline(
    private val store: DatasetRepository,
    private val ingestor: DocumentIndexer,
    private val summarizer: DocumentSummarizer,
) {
    suspend fun summarizeAll() {
        for (dataset in store.listReadyDatasets()) {
            SummaryRunner.summarize(store, summarizer, dataset.id)
        }
    }

    /**
     * Returns RETRY_LATER as soon as one dataset hits a retryable error, leaving later datasets
     * untouched; DRAINED comes only once findFirstDataset yields null and summarizeAll has run.
     */
    suspend fun drainQueue(
        beforeEach: suspend (Dataset) -> Unit,
    ): DrainResult {
        while (true) {
            val dataset = store.findFirstDataset()
                ?: break
            beforeEach(dataset)
            if (!prepareDocument(dataset)) {
                return DrainResult.RETRY_LATER
            }
        }
        summarizeAll()
        return DrainResult.DRAINED
    }

    /**
     * Returns false only for a retryable IngestException; true means this dataset reached an
     * outcome and the loop may take the next one.
     */
    private suspend fun prepareDocument(dataset: Dataset): Boolean {
        val datasetId = dataset.id
        // Every start is counted, so a document that keeps taking the app down is given up on.
        var attempts = 0
        store.updateDataset(datasetId) { entity ->
            attempts = entity.attempts + 1
            entity.copy(attempts = attempts)
        }
        // The count is raised before any work, so a crash mid-ingest still leaves it raised; a
        // stored count of 3 becomes 4 and fails here.
        if (attempts > 3) {
            store.recordFailure(
                datasetId = datasetId,
                userMessage = "The app stopped while reading this file, more than once. Try a smaller file.",
            )
            return true
        }

        val entity = store.datasetDao.findById(datasetId)
        // A missing row, no regular file at documentsDir/<id>/original, or a format string that
        // matches no DocumentFormat name exactly all give null and the same missing-copy failure.
        val source = if (entity != null) {
            val file = File(File(store.documentsDir, datasetId.toString()), "original")
                .takeIf { it.isFile }
            if (file != null) {
                val format = DocumentFormat.entries.firstOrNull { it.name == entity.format }
                if (format != null) {
                    SourceDocument(file, entity.displayName, format, entity.mimeType, entity.sizeBytes)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        if (source == null) {
            store.recordFailure(
                datasetId = datasetId,
                userMessage = "The saved copy of this file is missing. Add the document again.",
            )
            return true
        }

        try {
            store.updateDataset(datasetId) {
                it.copy(stage = IngestStage.EXTRACTING.name, progress = 0f, progressDetail = null)
            }
            var lastExtractDetail: String? = null
            // Starting at -1f makes the first report always differ and get written; later
            // callbacks write only when the fraction or detail changes, skipping identical
            // updates.
            var lastExtractFraction = -1f
            val unit = ingestor.extractTextUnit(source) { fraction, detail ->
                if (fraction != lastExtractFraction || detail != lastExtractDetail) {
                    lastExtractFraction = fraction
                    lastExtractDetail = detail
                    store.updateDataset(datasetId) { it.copy(progress = fraction, progressDetail = detail) }
                }
            }

            store.updateDataset(datasetId) {
                it.copy(stage = IngestStage.EMBEDDING.name, progress = 0f, progressDetail = null)
            }
            var lastChunkDetail: String? = null
            var lastChunkFraction = -1f
            val chunks = ingestor.chunkDocument(unit) { fraction, detail ->
                if (fraction != lastChunkFraction || detail != lastChunkDetail) {
                    lastChunkFraction = fraction
                    lastChunkDetail = detail
                    store.updateDataset(datasetId) { it.copy(progress = fraction, progressDetail = detail) }
                }
            }

            // Summarizing runs only when insertDocument returns true; either way the dataset
            // counts as done.
            if (store.insertDocument(
                    datasetId = datasetId,
                    chunks = chunks,
                )
            ) {
                SummaryRunner.summarize(store, summarizer, datasetId)
            }
            return true
        } catch (cancelled: CancellationException) {
            store.updateDataset(datasetId) { it.copy(stage = null, progress = 0f, progressDetail = null) }
            throw cancelled
        } catch (ingest: IngestException) {
            val message = ingest.userMessage
            // A retryable error skips recordFailure and stores only the message, and returning
            // false stops drainQueue.
            if (ingest.retryable) {
                store.updateDataset(datasetId) { it.copy(stage = null, errorMessage = message) }
                return false
            }
            store.recordFailure(
                datasetId = datasetId,
                userMessage = message,
            )
            return true
        } catch (unexpected: Exception) {
            store.recordFailure(
                datasetId = datasetId,
                userMessage = "The document could not be prepared. Please try again.",
            )
            return true
        }
    }
}
