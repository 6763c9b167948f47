/*
 * Persists one image in ObjectBox with its digest, editable title and description, an enabled flag
 * and an optional embedding tagged by model name.
 */
package com.garbetec.assistant.knowledge.store

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ImageEntity(
    @Id var id: Long = 0,
    val sha256: String = "",
    var title: String = "",
    var description: String = "",
    val sizeBytes: Long = 0,
    var enabled: Boolean = true,
    var embeddingModel: String = "",
    val createdAt: Long = 0,
    var embedding: FloatArray? = null,
)
