/*
 * Wraps an ObjectBox database of dataset entities and their chunk entities, with reads, writes and
 * change signals over them. Every instance shares one process-wide BoxStore from the companion, so
 * separate instances see the same data. Callers observe datasets through the live datasetsFlow or
 * run one-shot queries. Successful imports bump revisionCounter so observers of chunk content can
 * react. The companion converts entities into the Dataset and StoredChunk models returned to
 * callers.
 */
package app.knowledge

import android.content.Context
import app.callbacks.DocumentIngestLambda
import com.garbetec.assistant.knowledge.store.ChunkEntity
import com.garbetec.assistant.knowledge.store.DatasetEntity
import ingest.ChunkedDocument
import ingest.DocumentFormat
import ingest.IngestException
import ingest.StoredSource
import io.objectbox.Box
import io.objectbox.BoxStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.File
import java.io.IOException

class DatasetRepository(context: Context) {
    val store: BoxStore = obtainStore(context)
    val datasetsDir: File = File(context.filesDir, "datasets")
    @JvmField val datasetBox: Box<DatasetEntity> = store.boxFor(DatasetEntity::class.java)
    @JvmField val chunkBox: Box<ChunkEntity> = store.boxFor(ChunkEntity::class.java)
    /**
     * Raised by one after each import that reports an insert, both here and in DocumentInsertJob;
     * revisionCounterView exposes the same value read-only.
     */
    val revisionCounter = MutableStateFlow(0L)
    val revisionCounterView: StateFlow<Long> = revisionCounter

    /**
     * Bridges the ObjectBox observer into a Flow: awaitClose cancels the subscription when
     * collection ends, conflate keeps only the newest list if the collector lags, and the
     * newest-first sort and conversion run on Dispatchers.Default.
     */
    val datasetsFlow: Flow<List<Dataset>> = callbackFlow<List<DatasetEntity>> {
        val subscription = datasetBox.query().build().subscribe().observer { datasets -> trySend(datasets) }
        awaitClose { subscription.cancel() }
    }.conflate().map { datasets ->
        datasets.sortedByDescending { dataset -> dataset.createdAt }.map { entity ->
            toInfo(entity)
        }
    }.flowOn(Dispatchers.Default)

    /** One dataset's title and its blocks in order, for the library's document view; null when it is gone. */
    fun loadDataset(id: Long): Section? = DatasetPromptLoader(this, id, 0).run() as Section?

    /**
     * Returns an empty list when the dataset has no chunks; use closes the query after find.
     */
    fun listChunks(datasetId: Long): List<ChunkRecord> {
        return chunkBox.query(ChunkEntity_.datasetId.equal(datasetId))
            .order(ChunkEntity_.chunkIndex)
            .build()
            .use { query ->
                query.find().map { chunk ->
                    ChunkRecord(chunk.chunkIndex, chunk.heading, chunk.page, chunk.text, chunk.embeddingModel, chunk.embedding)
                }
            }
    }

    /**
     * Runs DatasetImportCallable as one transaction and bumps the revision only on true; if the
     * callable throws, callInTx rethrows and the counter is left unchanged.
     */
    fun importDocument(datasetId: Long, document: ChunkedDocument): Boolean {
        val inserted = store.callInTx(DatasetImportCallable(this, datasetId, document, 0)) as Boolean
        if (inserted) {
            revisionCounter.value += 1L
        }
        return inserted
    }

    /**
     * Stores a staged copy as a new dataset unless one with the same SHA-256 is already there; a
     * duplicate's staged copy is deleted and nothing is written. The row is put first because its
     * id names the folder datasetsDir/<id>/original that the file is moved to.
     */
    suspend fun addDataset(staged: StoredSource): IngestResult =
        (DocumentIngestLambda(this, staged, null, 6) as suspend (Any?) -> Any?)(null) as IngestResult

    /** Marks the dataset FAILED with the message the user sees. */
    fun recordFailure(datasetId: Long, userMessage: String) = runInTransaction(datasetId) {
        it.status = SessionState.FAILED.name
        it.error = userMessage
        it.statusDetail = null
    }

    /**
     * Does nothing if the dataset no longer exists.
     */
    fun setStatusDetail(id: Long, message: String) = runInTransaction(id) { it.statusDetail = message }

    /**
     * Keeps READY datasets whose summary is null or blank, newest first, after loading the whole
     * box into memory.
     */
    fun listReadyDatasets(): List<Dataset> {
        return datasetBox.all
            .filter { dataset -> dataset.status == "READY" && dataset.summary.isNullOrBlank() }
            .sortedByDescending { dataset -> dataset.createdAt }
            .map { dataset ->
                toInfo(dataset)
            }
    }

    fun findFirstDataset(): Dataset? {
        // Matches any status named in SessionState.processingStates and returns the oldest by
        // createdAt, or null when none matches.
        val statuses = SessionState.processingStates.map { state -> state.name }.toTypedArray()
        return datasetBox.query(Dataset_.status.oneOf(statuses))
            .order(Dataset_.createdAt)
            .build()
            .use { query ->
                query.findFirst()
            }?.let { model ->
                toInfo(model)
            }
    }

    /**
     * Removes the dataset's chunks only; the dataset entity and revision counter are left
     * unchanged.
     */
    fun deleteChunks(targetDatasetId: Long) {
        chunkBox.query(ChunkEntity_.datasetId.equal(targetDatasetId)).build().use { query ->
            query.remove()
        }
    }

    @Throws(IOException::class)
    fun loadRoots(): List<StoredChunk> {
        // Only chunks of datasets that are both enabled and READY are loaded; when none qualify
        // the query is skipped.
        val readyDatasetIds = selectById()
        if (readyDatasetIds.size == 0) {
            return emptyList()
        }
        return chunkBox.query(ChunkEntity_.datasetId.oneOf(readyDatasetIds))
            .build()
            .use { query ->
                query.find().map { chunk ->
                    toChunk(chunk)
                }
            }
    }

    /**
     * Scans every dataset in memory and keeps the ids of those enabled and READY.
     */
    fun selectById(): LongArray {
        return datasetBox.all
            .filter { dataset -> dataset.enabled && dataset.status == "READY" }
            .map { dataset -> dataset.id }
            .toLongArray()
    }

    /**
     * The get, update and put share one transaction, so the write is based on the value just read;
     * a missing id makes the call a no-op.
     */
    fun runInTransaction(id: Long, update: (DatasetEntity) -> Unit) {
        store.runInTx {
            val dataset = datasetBox.get(id) ?: return@runInTx
            update(dataset)
            datasetBox.put(dataset)
        }
    }

    companion object {
        // One BoxStore is opened per process and shared by every DatasetRepository, ImageStore and
        // the summarizer: the one Summarizer.getStore keeps.
        fun obtainStore(context: Context): BoxStore = Summarizer.getStore(context)

        /**
         * An unknown stored type name falls back to TEXT, and an unknown status name falls back to
         * FAILED.
         */
        fun toInfo(entity: DatasetEntity): Dataset = Dataset(
            id = entity.id,
            title = entity.title,
            fileName = entity.fileName,
            type = DocumentFormat.entries.firstOrNull { it.name == entity.type } ?: DocumentFormat.TEXT,
            sizeBytes = entity.sizeBytes,
            pageCount = entity.pageCount,
            ocrPages = entity.ocrPages,
            chunkCount = entity.chunkCount,
            status = SessionState.entries.firstOrNull { it.name == entity.status }
                ?: SessionState.FAILED,
            statusDetail = entity.statusDetail,
            progress = entity.progress,
            error = entity.error,
            summary = entity.summary,
            enabled = entity.enabled,
            sha256 = entity.sha256,
            createdAt = entity.createdAt,
        )

        /**
         * Leaves out the embedding model and vector, keeping ids, position, heading, page and
         * text.
         */
        fun toChunk(entity: ChunkEntity): StoredChunk = StoredChunk(
            id = entity.id,
            datasetId = entity.datasetId,
            index = entity.chunkIndex,
            heading = entity.heading,
            page = entity.page,
            text = entity.text,
        )
    }
}
