package app.search

/** A piece of text with its id and the label of its source. */
class TextChunk(
    val id: Long,
    val source: String?,
    val text: String,
)
