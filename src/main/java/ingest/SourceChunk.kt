package ingest

/** A document cut into [chunks], with its [title] and, for a PDF, its [pageCount]. */
class SourceChunk(
	val source: StoredSource,
	val title: String,
	val pageCount: Int,
	val chunks: List<TextChunk>,
)
