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
import ingest.StoredSource
import summarizer.DocumentSummarizer
import java.io.File
import java.util.concurrent.CancellationException

class DocumentPipeline(
    private val store: DatasetRepository,
    private val ingestor: DocumentIndexer,
    private val summarizer: DocumentSummarizer,
) {
    enum class DrainResult { DRAINED, RETRY_LATER }

    suspend fun summarizeAll() {
        for (dataset in store.listReadyDatasets()) {
            Summarizer.summarize(store, summarizer, dataset.id)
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
    suspend fun prepareDocument(dataset: Dataset): Boolean {
        val datasetId = dataset.id
        // Every start is counted, so a document that keeps taking the app down is given up on.
        var attempts = 0
        store.runInTransaction(datasetId) { entity ->
            attempts = entity.attempts + 1
            entity.attempts = attempts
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

        val entity = store.datasetBox.get(datasetId)
        // A missing row, no regular file at datasetsDir/<id>/original, or a format string that
        // matches no DocumentFormat name exactly all give null and the same missing-copy failure.
        val source = if (entity != null) {
            val file = File(File(store.datasetsDir, datasetId.toString()), "original")
                .takeIf { it.isFile }
            if (file != null) {
                val format = DocumentFormat.entries.firstOrNull { it.name == entity.type }
                if (format != null) {
                    StoredSource(file, entity.fileName, format, entity.sizeBytes, entity.sha256)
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
            store.runInTransaction(datasetId) {
                it.status = SessionState.EXTRACTING.name; it.progress = 0f; it.statusDetail = null
            }
            var lastExtractDetail: String? = null
            // Starting at -1f makes the first report always differ and get written; later
            // callbacks write only when the fraction or detail changes, skipping identical
            // updates.
            var lastExtractFraction = -1f
            val unit = ingestor.chunkDocument(source) { (_, fraction, detail) ->
                if (fraction != lastExtractFraction || detail != lastExtractDetail) {
                    lastExtractFraction = fraction ?: 0f
                    lastExtractDetail = detail
                    store.runInTransaction(datasetId) { it.progress = lastExtractFraction; it.statusDetail = detail }
                }
            }

            store.runInTransaction(datasetId) {
                it.status = SessionState.EMBEDDING.name; it.progress = 0f; it.statusDetail = null
            }
            var lastChunkDetail: String? = null
            var lastChunkFraction = -1f
            val chunks = ingestor.embedChunks(unit) { (_, fraction, detail) ->
                if (fraction != lastChunkFraction || detail != lastChunkDetail) {
                    lastChunkFraction = fraction ?: 0f
                    lastChunkDetail = detail
                    store.runInTransaction(datasetId) { it.progress = lastChunkFraction; it.statusDetail = detail }
                }
            }

            // Summarizing runs only when importDocument returns true; either way the dataset
            // counts as done.
            if (store.importDocument(
                    datasetId = datasetId,
                    document = chunks,
                )
            ) {
                Summarizer.summarize(store, summarizer, datasetId)
            }
            return true
        } catch (cancelled: CancellationException) {
            store.runInTransaction(datasetId) { it.status = SessionState.QUEUED.name; it.progress = 0f; it.statusDetail = null }
            throw cancelled
        } catch (ingest: IngestException) {
            val message = ingest.userMessage
            // A retryable error skips recordFailure and stores only the message, and returning
            // false stops drainQueue.
            if (ingest.retryable) {
                store.runInTransaction(datasetId) { it.status = SessionState.QUEUED.name; it.error = message }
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
