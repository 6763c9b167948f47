package ingest

/**
 * A failure that carries a message meant for the user, optionally wrapping the underlying cause.
 * Non-retryable by default.
 */
class IngestException(
    val userMessage: String,
    cause: Throwable? = null,
    /** True for failures worth retrying. */
    val retryable: Boolean = false,
) : Exception(userMessage, cause)
