/*
 * Builds headings and paragraphs from the SAX events of a Word document body. Text is collected
 * only inside t elements and builds up in paragraphText until the paragraph ends. At that point it
 * becomes a heading, a plain paragraph or, inside a table, part of the current cell. Cells gather
 * into rows, and the rows of the outer table go to output as one markdown paragraph when that
 * table closes. Dispatch is on localName, so the parser must be namespace aware.
 */
package ingest

import app.common.SectionBuilder
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for a docx word/document.xml. Headings (Title and Heading 1-9
 * styles), paragraphs and outer tables (as markdown tables) are collected in
 * [output]; text inside a nested table is folded into the enclosing cell.
 */
class DocxXmlHandler : DefaultHandler() {

    val output = SectionBuilder(17)

    private val paragraphText = StringBuilder()
    private var inText = false
    private var styleName: String? = null

    // 0 outside a table; 1 parsing the outer table; >1 nested — rows ignored
    private var tableDepth = 0
    /**
     * Holds the row being filled for the outer table; rows of nested tables never replace it.
     */
    private var currentRow = ArrayList<String>()
    /**
     * Holds the rows of the outer table that is open now; it is cleared when a new outer table
     * starts.
     */
    private val tables = ArrayList<List<String>>()
    private val cellText = StringBuilder()


    override fun characters(ch: CharArray, start: Int, length: Int) {
        // Only text inside a t element counts; all other character data is skipped.
        if (inText) paragraphText.append(ch, start, length)
    }

    override fun startElement(
        uri: String?,
        localName: String,
        qName: String?,
        attrs: Attributes
    ) {
        when (localName) {
            "p" -> {
                paragraphText.setLength(0)
                styleName = null
            }

            "pStyle" -> if (styleName == null) {
                // the first pStyle of a paragraph wins
                for (i in 0 until attrs.length) {
                    if (attrs.getLocalName(i) == "val") {
                        styleName = attrs.getValue(i)
                        break
                    }
                }
            }

            "t" -> inText = true
            "tab" -> paragraphText.append('\t')
            "br", "cr" -> paragraphText.append('\n')
            "tbl" -> {
                tableDepth++
                if (tableDepth == 1) tables.clear()
            }

            "tr" -> if (tableDepth == 1) currentRow = ArrayList()
            "tc" -> if (tableDepth == 1) cellText.setLength(0)
        }
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        when (localName) {
            "t" -> inText = false
            "tc" -> if (tableDepth == 1) currentRow.add(
                cellText.toString().trim().replace('|', '/').replace('\n', ' ')
            )

            "tr" -> if (tableDepth == 1 && currentRow.isNotEmpty()) {
                tables.add(currentRow.toList())
            }

            "tbl" -> {
                // Rows whose cells are all empty are dropped, and shorter rows are padded to the
                // widest. For rows [a, b] and [c] the output is "| a | b |", "| --- | --- |", "| c
                // |  |".
                if (tableDepth == 1) tables.toList().filter { row ->
                    row.isNotEmpty() && row.any { cell -> cell.isNotEmpty() }
                }.takeIf { it.isNotEmpty() }?.let { rows ->
                    val width = rows.maxOf { it.size }
                    val lines = mutableListOf<String>()

                    lines.add(formatRow(width, rows.first()))
                    lines.add("| ${List(width) { "---" }.joinToString(" | ")} |")
                    rows.drop(1).forEach { lines.add(formatRow(width, it)) }

                    output.addText(lines.joinToString("\n"))
                }
                // The depth is lowered after the output, so the depth-1 check above still sees the
                // outer table.
                tableDepth--
            }

            "p" -> {
                val raw = paragraphText.toString().trim()
                paragraphText.setLength(0)

                // At any depth the paragraph joins cellText, which is reset only for outer cells,
                // so text in a nested table lands in the enclosing outer cell.
                if (tableDepth > 0) {
                    // paragraphs inside a table cell are joined into the cell text
                    if (raw.isNotEmpty()) {
                        if (cellText.isNotEmpty()) cellText.append(' ')
                        cellText.append(raw)
                    }
                } else if (raw.isNotEmpty()) {
                    val style = styleName
                    // Title maps to level 1 and "Heading 3" or "heading3" to 3; any other style
                    // gives a plain paragraph.
                    val level = when {
                        style == null -> null
                        style.equals("Title", ignoreCase = true) -> 1
                        else -> DocxReader.HEADING_STYLE_PATTERN.matchEntire(style)
                            ?.let { it.groupValues[1].toInt() }
                    }
                    if (level != null) {
                        output.startHeading(level, raw.replace('\n', ' '))
                    } else {
                        output.addText(raw)
                    }
                }
            }
        }
    }

    companion object {
        fun formatRow(width: Int, cells: List<String>): String =
            "| ${(cells + List(width - cells.size) { "" }).joinToString(" | ")} |"
    }
}
