/*
 * Turns a stored document into titled sections, or a PDF into a page count, and reports problems
 * the user can fix through IngestException. extractText dispatches on the file format and rejects
 * a result with no characters. countPages keeps the PDF open read-only only long enough to read
 * its page count.
 */
package ingest

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import app.common.SectionBuilder
import java.io.IOException
import util.FileNames

// A markdown heading: the run of # gives the level, the rest the title.
private val headingRegex = Regex("^(#{1,6})\\s+(.*)$")

/**
 * Reads a [StoredSource] on the phone. [caseIndex] 0 pulls the text out of a DOCX,
 * plain text, or Markdown file; any other value counts the pages of a PDF.
 *
 * PDFs are read by Gemini, so their text is never extracted here.
 * Problems the user can act on are thrown as [IngestException].
 */
internal class TextExtractionJob(
	private val caseIndex: Int,
	private val source: StoredSource,
) {

	operator fun invoke() = when (caseIndex){
		0 -> extractText()
		else -> countPages()
	}

	private fun extractText(): DispatcherState {
		val file = source.file
		val title = FileNames.titleFromName(source.displayName)

		val result = when (source.type) {
			DocumentFormat.TEXT -> {
				val text = file.readBytes().decodeToString().trim()
				// An all-whitespace file yields no sections, and the total-length check below then
				// turns that into an IngestException.
				DispatcherState(title, if (text.length == 0) emptyList() else listOf(Section(null, text)))
			}

			DocumentFormat.MARKDOWN -> {
				val outline = SectionBuilder(17)
				val paragraph = StringBuilder()
				var inFence = false
				for (rawLine in file.readBytes().decodeToString().lineSequence()) {
					val line = rawLine.trimEnd()
					val trimmed = line.trimStart()
					if (trimmed.startsWith("```") || trimmed.startsWith("~~~")) {
						// A fence line toggles code mode and is kept as text; inside a fence,
						// headings and blank lines do not split sections.
						inFence = !inFence
						if (paragraph.length > 0) paragraph.append('\n')
						paragraph.append(line)
						continue
					}
					// Text gathered so far is flushed before the heading starts, so it stays with
					// the previous heading; the first group's length becomes the level and the
					// trimmed second group the title.
					val heading = if (inFence) null else headingRegex.matchEntire(trimmed)
					if (heading != null) {
						outline.addText(paragraph.toString())
						paragraph.clear()
						outline.startHeading(heading.groupValues[1].length, heading.groupValues[2].trim())
						continue
					}
					// A blank line outside a fence ends the paragraph; addText is called even when
					// the paragraph is empty, so consecutive blank lines pass empty text.
					if (line.isBlank() && !inFence) {
						outline.addText(paragraph.toString())
						paragraph.clear()
						continue
					}
					if (paragraph.length > 0) paragraph.append('\n')
					paragraph.append(line)
				}
				// The last paragraph has no following blank line or heading to flush it, so it is
				// added here before finish.
				outline.addText(paragraph.toString())
				paragraph.clear()
				outline.finish()
				DispatcherState(title, outline.sections.toList())
			}

			DocumentFormat.DOCX ->
				file.inputStream().use { DocxReader.readDocx(title, it) }

			DocumentFormat.PDF ->
				throw IllegalArgumentException("PDFs are read by Gemini, not on the phone.")
		}

		// Sums characters over all sections, so a result whose sections all have empty text is
		// rejected as well as one with no sections.
		if (result.sections.sumOf { it.text.length } == 0) throw IngestException("This file has no text in it.")
		return result
	}

	/**
	 * Counts the pages of a PDF and nothing else, rejecting PDFs of more than 1000 pages.
	 */
	private fun countPages(): Int {
		val pages: Int = try {
			// use closes both the renderer and the descriptor even when reading fails;
			// SecurityException is reported as a password problem and IOException as damage.
			ParcelFileDescriptor.open(source.file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
				PdfRenderer(fd).use { it.pageCount }
			}
		} catch (error: SecurityException) {
			throw IngestException("This PDF is password protected. Remove the password and try again.", error)
		} catch (error: IOException) {
			throw IngestException("This PDF could not be read. It may be damaged.", error)
		}

		// A 1000-page PDF is accepted; one with 1001 pages is rejected.
		if (pages > 1000) throw IngestException("This PDF has $pages pages. The limit is 1000.")
		return pages
	}
}
