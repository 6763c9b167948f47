/*
 * Snapshot of one ingested document: format, counts, ingest stage with progress and error,
 * summary, enable flag and hash.
 */
package app.knowledge

import ingest.DocumentFormat

data class Dataset(
	val id: Long,
	val title: String,
	val fileName: String,
	val type: DocumentFormat,
	val sizeBytes: Long,
	val pageCount: Int,
	val ocrPages: Int,
	val chunkCount: Int,
	val status: SessionState,
	val statusDetail: String?,
	val progress: Float,
	val error: String?,
	val summary: String?,
	val enabled: Boolean,
	val sha256: String,
	val createdAt: Long,
)
