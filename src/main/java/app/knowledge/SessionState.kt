/*
 * Where a dataset stands in ingestion, stored by name in DatasetEntity.status. A dataset in one
 * of the processing states is still waiting for, or in the middle of, ingestion.
 */
package app.knowledge

enum class SessionState {
    QUEUED,
    EXTRACTING,
    EMBEDDING,
    READY,
    FAILED;

    companion object {
        val processingStates = listOf(QUEUED, EXTRACTING, EMBEDDING)
    }
}
