package ingest

/** A text chunk together with its embedding vector. */
class EmbeddedChunk(
    val chunk: TextChunk,
    val vector: FloatArray,
)
