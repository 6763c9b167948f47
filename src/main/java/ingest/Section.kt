/*
 * A value type compared on heading and text only, and hashCode mixes the same two fields, so equal
 * sections always hash alike.
 */
package ingest

/**
 * One heading's worth of text. [heading] is null for text outside any heading.
 * The page is not tracked, so [toString] always reports it as null.
 */
class Section(val heading: String?, val text: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Section) return false
		return heading == other.heading && text == other.text
	}

	/**
	 * A null heading counts as 0, so a section with no heading hashes to text.hashCode() * 31.
	 */
	override fun hashCode(): Int =
		((heading?.hashCode() ?: 0) * 31 + text.hashCode()) * 31

	override fun toString(): String =
		"Section(heading=$heading, text=$text, page=null)"
}
