/*
 * Shared helpers for splitting text into sections: break patterns for paragraphs and sentences,
 * and joining heading, subheading and body text into one string.
 */
package ingest

import kotlin.jvm.internal.Ref

object SectionUtils {
    val PARAGRAPH_BREAK = Regex("\\n\\s*\\n")

    val SENTENCE_BREAK = Regex("(?<=[.!?\u3002\uff01\uff1f\u0964\u0965])\\s+")

    // a markdown table separator cell such as "---", ":---" or "---:"
    val RULE_LINE = Regex(":?-{3,}:?")

    internal fun flushPending(
        current: Ref.ObjectRef<OverlapBuffer?>,
        list: ArrayList<Piece>,
        overlap: Ref.ObjectRef<String?>
    ) {
        // Does nothing when no buffer is pending; otherwise it appends that buffer as a section,
        // keeps the section's joined text as the next overlap and clears the buffer, so a second
        // call adds nothing.
        val buf = current.element ?: return
        val chunk = Piece(buf.overlap, buf.buffer.toString(), false)

        list.add(chunk)
        overlap.element = chunk.fullText()
        current.element = null
    }

    fun joinSection(title: String, subHeading: String?, body: String): String = listOfNotNull(
        title.takeUnless { it.isBlank() },
        subHeading?.takeUnless { it.isBlank() },
        body,
    ).joinToString("\n")

    fun joinLines(first: List<String>, second: List<String>): String =
        (first + second).joinToString("\n")
}
