package ingest

/** A text chunk together with its embedding vector. */
class EmbeddedChunk(
    @JvmField val chunk: TextChunk,
    @JvmField val vector: FloatArray,
)
