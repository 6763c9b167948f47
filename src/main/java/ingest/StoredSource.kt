package ingest

import java.io.File

/** Handle to a file the user picked, already copied to private storage. */
data class StoredSource(
	val file: File,
	val displayName: String,
	val type: DocumentFormat,
	val sizeBytes: Long,
	val sha256: String,
)
