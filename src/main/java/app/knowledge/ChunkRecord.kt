/*
 * Carries one chunk's position, heading, page, text and optional embedding, with its model name.
 */
package app.knowledge

class ChunkRecord(

    val ordinal: Int,

    val heading: String?,

    val pageNumber: Int?,

    val text: String,

    val embeddingModel: String,

    val embedding: FloatArray?,
)
