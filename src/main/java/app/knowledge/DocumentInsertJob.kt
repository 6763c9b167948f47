/*
 * Saves a prepared chunk list for one dataset through ChunkSaveCallable in a single transaction,
 * bumping the store's revision counter only when that reports an insert.
 */
package app.knowledge

private class DocumentInsertJob(
    private val store: DatasetStore,
    private val datasetId: Long,
    private val displayName: String,
    private val chunks: List<ChunkRecord>,
) {
    fun run(): Boolean {
        val inserted = store.store.callInTx(ChunkSaveCallable(store, datasetId, chunks, displayName))
        if (inserted) {
            store.revisionCounter.value += 1L
        }
        return inserted
    }
}
