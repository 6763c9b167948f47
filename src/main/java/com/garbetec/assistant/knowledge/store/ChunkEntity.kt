/*
 * Stores one text chunk of a dataset in ObjectBox, with its order, optional heading and page, and
 * an optional embedding tagged by model.
 */
package com.garbetec.assistant.knowledge.store

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class ChunkEntity(
    @Id var id: Long = 0,
    val datasetId: Long = 0,
    val chunkIndex: Int = 0,
    val heading: String? = null,
    val page: Int? = null,
    val text: String = "",
    val embeddingModel: String = "",
    val embedding: FloatArray? = null,
)
