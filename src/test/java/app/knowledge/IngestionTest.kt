/*
 * End-to-end ingestion tests against a local HTTP server on which GeminiRest answers the Gemini
 * requests. Each test imports a file through the app's importer. importAndIngest then idles the
 * main looper until the dataset reaches a final state, and the test checks the dataset's status,
 * error, summary and stored chunks. The refused-key and 503 tests change GeminiRest before
 * importing, so the same path ends in a recorded failure. After each test the server is shut down,
 * the store is closed, and all WorkManager work is cancelled and waited on, so queued ingestion
 * does not carry into the next test.
 */
package app.knowledge

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.work.WorkManager
import com.garbetec.assistant.knowledge.store.ChunkEntity
import kotlinx.coroutines.runBlocking
import localserver.GeminiRest
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class IngestionTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = LocalServer()
    private val gemini = GeminiRest()
    private lateinit var repository: DatasetRepository
    private lateinit var importer: DocumentImporter

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        gemini.register(server)
        // Port 0 lets the system choose a free port.
        server.start(0)
        val app = testing.startIngestion(context)
        repository = app.documentStoreProvider.get()
        importer = app.documentImporterProvider.get()
    }

    @After
    fun stop() {
        server.shutdown()
        Summarizer.getStore(context).close()
        // result.get() blocks until the cancellation has been applied.
        WorkManager.getInstance(context).cancelAllWork().result.get()
    }

    private fun picked(name: String, bytes: ByteArray): Uri =
        Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(bytes) })

    /**
     * Builds a minimal .docx: a zip holding only word/document.xml, with one w:p for each pair. A
     * non-null style adds a w:pStyle, so "Heading1" to "Spades" gives a paragraph styled Heading1.
     * The text is inserted as is, so it must not contain XML markup characters.
     */
    private fun docx(vararg paragraphs: Pair<String?, String>): ByteArray {
        val body = paragraphs.joinToString("") { (style, text) ->
            "<w:p>" + (style?.let { "<w:pPr><w:pStyle w:val=\"$it\"/></w:pPr>" } ?: "") + "<w:r><w:t>$text</w:t></w:r></w:p>"
        }
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("word/document.xml"))
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>$body</w:body></w:document>").toByteArray())
        }
        return out.toByteArray()
    }

    /** A PDF with one page a section: its heading line over its text line. */
    private fun pdf(vararg pages: Pair<String, String>): ByteArray = ByteArrayOutputStream().also { out ->
        PDDocument().use { doc ->
            for ((heading, text) in pages) {
                val page = PDPage().also(doc::addPage)
                PDPageContentStream(doc, page).use {
                    it.beginText()
                    it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                    // Coordinates are in PDF points from the bottom-left corner. The heading
                    // starts at (72, 700), and the -20 offset puts the text line at y = 680, just
                    // below it.
                    it.newLineAtOffset(72f, 700f)
                    it.showText(heading)
                    it.newLineAtOffset(0f, -20f)
                    it.showText(text)
                    it.endText()
                }
            }
            doc.save(out)
        }
    }.toByteArray()

    /** Imports through the app's importer, then lets WorkManager run the queued ingestion. */
    private fun importAndIngest(uri: Uri): Dataset {
        // The cast throws if the import returns anything other than Added, such as a Duplicate.
        val added = runBlocking { importer.importUri(uri) } as Added
        // The loop allows 30 seconds. Each pass idles the main looper so posted work can run, then
        // rereads the dataset from the store.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val dataset = DatasetRepository.toInfo(repository.datasetBox.get(added.id))
            // The loop stops at the first FAILED status, summary or error. An error while the
            // dataset is still QUEUED also counts as finished, which the 503 test relies on.
            if (dataset.status == SessionState.FAILED || dataset.summary != null || dataset.error != null) return dataset
            Thread.sleep(20)
        }
        // On timeout, the message includes the stored dataset and the WorkInfos of the unique work
        // "document-ingest".
        error("ingestion did not finish: " + repository.datasetBox.get(added.id) + " " + WorkManager.getInstance(context).getWorkInfosForUniqueWork("document-ingest").get())
    }

    /**
     * Loads every chunk and filters them in memory by dataset id.
     */
    private fun chunksOf(dataset: Dataset): List<ChunkEntity> =
        repository.chunkBox.all.filter { it.datasetId == dataset.id }

    @Test
    fun markdownDocxAndPdfEndReadyWithTheirSectionsEmbeddedAndASummary() {
        val markdown = importAndIngest(picked("garden.md", "# Watering\n\nWater the roses at dawn.\n\n# Pruning\n\nCut old stems in March.".toByteArray()))
        val word = importAndIngest(picked("tools.docx", docx("Heading1" to "Spades", null to "A spade digs deep beds.")))
        val paper = importAndIngest(picked("feeding.pdf", pdf("Feeding" to "Feed the roses in May.", "Mulch" to "Spread bark in autumn.")))
        // The format request carries the extracted text without its headings (a PDF whole), so the
        // replacement names a section by its heading line or else by its first words; the summary
        // is the replacement's, from the sections' text.
        for ((dataset, sections, summary) in listOf(
            Triple(markdown, listOf("Water the roses" to "Water the roses at dawn.", "Cut old stems" to "Cut old stems in March."), "Water the roses at dawn. Cut old stems in March."),
            Triple(word, listOf("A spade digs" to "A spade digs deep beds."), "A spade digs deep beds."),
            Triple(paper, listOf("Feeding" to "Feed the roses in May.", "Mulch" to "Spread bark in autumn."), "Feed the roses in May. Spread bark in autumn."),
        )) {
            assertEquals(SessionState.READY, dataset.status)
            val chunks = chunksOf(dataset)
            assertEquals(sections, chunks.sortedBy { it.chunkIndex }.map { it.heading to it.text })
            // Each stored embedding must hold 768 floats; the !! fails the test if a chunk has no
            // embedding.
            assertTrue(chunks.all { it.embedding!!.size == 768 })
            assertEquals(summary, dataset.summary)
        }
        // The stored vectors are searchable through the HNSW index.
        val query = chunksOf(markdown).first { it.heading == "Cut old stems" }.embedding!!
        // nearestNeighbors(query, 1) asks the vector index for the single closest chunk. Querying
        // with a stored chunk's own vector should return that same chunk. use closes the query
        // after find.
        val nearest = repository.chunkBox.query(ChunkEntity_.embedding.nearestNeighbors(query, 1)).build().use { it.find() }
        assertEquals("Cut old stems", nearest.single().heading)
    }

    @Test
    fun aRefusedKeyIsRecordedAsTheFailure() {
        // GeminiRest refuses requests made with this key, so ingestion ends FAILED with a message
        // pointing to Settings and Retry.
        gemini.refusedKeys.add("AIza-test-key")
        val dataset = importAndIngest(picked("notes.txt", "Some notes.".toByteArray()))
        assertEquals(SessionState.FAILED, dataset.status)
        assertEquals("Google did not accept the API key. Check it in Settings, then press Retry.", dataset.error)
    }

    @Test
    fun aBusyGeminiIsRecordedAndTheDocumentWaitsForTheRetry() {
        // Gemini requests are answered with 503. The dataset stays QUEUED with an error set, which
        // importAndIngest accepts as finished.
        gemini.failWith = 503
        val dataset = importAndIngest(picked("notes.txt", "Some notes.".toByteArray()))
        assertEquals(SessionState.QUEUED, dataset.status)
        assertEquals("Could not reach Gemini to prepare this document. It will try again by itself.", dataset.error)
    }
}
