/*
 * Checks DocxReader.readDocx on Word files built in memory. docx wraps a body fragment in a
 * minimal word/document.xml inside a zip, and read writes those bytes to a temporary file and
 * reads them back under the name plants.docx. A table row with a line break inside a cell comes
 * out as a two-column markdown table, and a truncated archive comes out as an IngestException
 * carrying the Word message.
 */
package ingest

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class DocxReaderTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * Only word/document.xml goes into the archive. The use block closes the zip before the bytes
     * are taken, so the archive is complete.
     */
    private fun docx(body: String): ByteArray = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("word/document.xml"))
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>$body</w:body></w:document>").toByteArray())
        }
    }.toByteArray()

    private fun read(bytes: ByteArray): DispatcherState =
        folder.newFile().apply { writeBytes(bytes) }.inputStream().use { DocxReader.readDocx("plants.docx", it) }

    @Test
    fun aTableCellsLineBreakStaysInItsRowAndADamagedFileGivesTheWordMessage() {
        val cell = { text: String -> "<w:tc><w:p><w:r>$text</w:r></w:p></w:tc>" }
        val table = read(docx("<w:tbl><w:tr>" + cell("<w:t>Roses</w:t><w:br/><w:t>red</w:t>") + cell("<w:t>May</w:t>") + "</w:tr></w:tbl>"))
        // The break between Roses and red becomes a space, so the row stays on one table line,
        // followed by the separator row for the two columns.
        assertEquals("| Roses red | May |\n| --- | --- |", table.sections.single().text)

        // the archive ends in the middle of document.xml's compressed data
        val damaged = assertThrows(IngestException::class.java) { read(docx("<w:p><w:r><w:t>Roses</w:t></w:r></w:p>").copyOf(60)) }
        assertEquals("This Word file could not be read. It may be damaged.", damaged.userMessage)
    }
}
