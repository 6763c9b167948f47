package ingest

/** What the ingester is doing right now. */
data class IngestProgress(
    val stage: ProgressStage,
    /** Progress within the current stage, or null when unknown. */
    val fraction: Float? = null,
    val detail: String? = null,
)
