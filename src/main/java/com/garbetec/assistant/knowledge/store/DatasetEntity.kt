/*
 * Persists one ingested document in ObjectBox, pairing fixed file metadata and digest with mutable
 * processing state that starts as QUEUED with zero progress, attempts and counts, plus optional
 * error, status detail and summary.
 */
package com.garbetec.assistant.knowledge.store

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class DatasetEntity(
    @Id var id: Long = 0,
    val sha256: String = "",
    var title: String = "",
    val fileName: String = "",
    val type: String = "",
    val sizeBytes: Long = 0,
    var pageCount: Int = 0,
    var ocrPages: Int = 0,
    var chunkCount: Int = 0,
    var status: String = "QUEUED",
    var statusDetail: String? = null,
    var progress: Float = 0f,
    var error: String? = null,
    var summary: String? = null,
    val enabled: Boolean = true,
    var embeddingModel: String = "",
    val createdAt: Long = 0,
    var attempts: Int = 0,
)
