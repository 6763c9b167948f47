/*
 * One piece of a section as DocumentIndexer cuts it: fullText returns body alone when prefix (the
 * overlap from the piece before) is empty, otherwise prefix, a space, then body; isTable does not
 * affect it.
 */
package ingest

internal class Piece(
	val prefix: String,
	val body: String,
	val isTable: Boolean,
) {

	fun fullText() =
		if (prefix.isEmpty())
			body
		else
			prefix + ' ' + body
}
