/*
 * Gathers a document's text into sections while it is read: text added after a heading belongs to
 * that heading, text before the first heading to none, and paragraphs of one section are joined
 * with a blank line. A section with no text is dropped. finish closes the last section.
 */
package app.common

import ingest.Section

class SectionBuilder(private val kind: Int) {
    val sections = ArrayList<Section>()
    private var heading: String? = null
    private val text = StringBuilder()

    fun addText(paragraph: String) {
        if (paragraph.isBlank()) return
        if (text.isNotEmpty()) text.append("\n\n")
        text.append(paragraph.trim('\n'))
    }

    /** Closes the current section and starts one under [title]; [level] is the heading's depth. */
    fun startHeading(level: Int, title: String) {
        finish()
        heading = title
    }

    fun finish() {
        if (text.isNotBlank()) sections.add(Section(heading, text.toString()))
        text.clear()
    }
}
