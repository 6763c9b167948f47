/*
 * Extracts a docx body as headings and paragraphs. The zip is scanned for word/document.xml, that
 * entry is copied into memory under a size cap, and the copy is parsed by DocxXmlHandler. The
 * output is finished only after parsing, then copied into a DispatcherState. Every failure reaches the
 * caller as an IngestException with a user-facing message.
 */
package ingest

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.util.zip.ZipInputStream
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource

/**
 * Reads a Word docx (a zip) by pulling word/document.xml out of the archive
 * and handing it to the platform SAX parser.
 *
 * Scope: headings and paragraphs (so the section chunker works), tables as
 * markdown tables, line breaks.
 */
object DocxReader {

    /**
     * Matches "Heading1" or "heading 2" in any case; the digit is the heading level.
     */
    val HEADING_STYLE_PATTERN = Regex("(?i)^heading\\s*([1-9])$")

    // upper bound on the uncompressed size of document.xml
    private const val MAX_XML_BYTES = 64L * 1024 * 1024

    fun readDocx(displayName: String, stream: FileInputStream): DispatcherState {
        // Closing the ZipInputStream also closes the given file stream.
        val xmlBytes = try { ZipInputStream(stream).use { zip ->
            var entry = zip.nextEntry
            while (entry != null && entry.name != "word/document.xml") {
                entry = zip.nextEntry
            }

            if (entry == null) {
                throw IngestException(
                    "This does not look like a Word .docx file. " + "It may be an old .doc or password protected."
                )
            }

            ByteArrayOutputStream().also { sink ->
                val buffer = ByteArray(16 * 1024)
                var total = 0L
                var read = zip.read(buffer)

                while (read >= 0) {
                    total += read

                    // The cap counts uncompressed bytes and is checked before each write, so the
                    // sink never holds more than 64 MiB.
                    if (total > MAX_XML_BYTES) {
                        throw IngestException(
                            "This Word file is too large to read."
                        )
                    }

                    sink.write(buffer, 0, read)
                    read = zip.read(buffer)
                }
            }.toByteArray()
        } } catch (e: IngestException) {
            throw e
        } catch (e: Exception) {
            throw IngestException(
                "This Word file could not be read. It may be damaged.", e
            )
        }

        val handler = DocxXmlHandler()

        try {
            val factory = SAXParserFactory.newInstance().apply {
                // crafted xml must not reach the network or expand entities
                isNamespaceAware = true

                // Each feature is set on its own, so a parser that rejects one still gets the
                // others.
                try {
                    setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
                } catch (ignored: Exception) {
                }

                try {
                    setFeature("http://xml.org/sax/features/external-general-entities", false)
                } catch (ignored: Exception) {
                }

                try {
                    setFeature(
                        "http://xml.org/sax/features/external-parameter-entities", false
                    )
                } catch (ignored: Exception) {
                }
            }

            factory.newSAXParser().parse(InputSource(ByteArrayInputStream(xmlBytes)), handler)
        } catch (e: IngestException) {
            throw e
        } catch (e: Exception) {
            throw IngestException(
                "This Word file could not be read. It may be damaged.", e
            )
        }

        // This must run after parsing and before blocks are read.
        handler.output.finish()

        return DispatcherState(
            displayName, handler.output.sections.toList()
        )
    }
}
