package ingest

import java.util.ArrayList

/** A piece of text taken from [source], with its index. */
internal class SourceChunk(
	val source: StoredSource,
	val text: String,
	val index: Int,
	val items: ArrayList<Any>,
)
