/*
 * Saves a prepared chunk list for one dataset through ChunkSaveCallable in a single transaction,
 * bumping the store's revision counter only when that reports an insert.
 */
package app.knowledge

import ingest.EmbeddedChunk

internal class DocumentInsertJob(
    private val store: DatasetRepository,
    private val datasetId: Long,
    private val displayName: String,
    private val chunks: ArrayList<EmbeddedChunk>,
) {
    fun run(): Boolean {
        val inserted = store.store.callInTx(ChunkSaveCallable(store, datasetId, chunks, displayName)) as Boolean
        if (inserted) {
            store.revisionCounter.value += 1L
        }
        return inserted
    }
}
