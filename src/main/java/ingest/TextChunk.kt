/*
 * joinText returns content alone when overlap is empty, otherwise overlap, a space, then content;
 * withOverlap does not affect it.
 */
package ingest

internal class TextChunk(
	val overlap: String,
	val content: String,
	val withOverlap: Boolean,
) {

	fun joinText() =
		if (overlap.isEmpty())
			content
		else
			overlap + ' ' + content
}
