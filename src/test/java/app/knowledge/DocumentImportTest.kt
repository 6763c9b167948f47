/*
 * Robolectric tests of the document import path. Each test writes a picked file to the cache
 * directory as a file Uri, passes it to DocumentImporter.importUri, and hands the result to
 * DatasetRepository.addDataset. The first test checks the stored copy, the queued status,
 * duplicate refusal and the emptied incoming directory. The second checks the user messages for a
 * refused file type and an oversized file. The store from Summarizer.getStore is closed after each
 * test.
 */
package app.knowledge

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import ingest.DocumentImporter
import ingest.IngestException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.File

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class DocumentImportTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeStore() = Summarizer.getStore(context).close()

    /**
     * Writes the bytes to a cache file of that name and returns its file Uri, as if the user had
     * picked it; a second call with the same name overwrites the file.
     */
    private fun picked(name: String, bytes: ByteArray): Uri =
        Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(bytes) })

    @Test
    fun sameFileTwiceIsADuplicateAndTheCopyMovesUnderTheDataset() = runBlocking {
        val repository = DatasetRepository(context)
        val importer = DocumentImporter(context)
        val uri = picked("notes.md", "# Title\n\nSome text.".toByteArray())
        val added = repository.addDataset(importer.importUri(uri)) as Added
        assertEquals("notes.md", added.title)
        // The import keeps the document as a file named "original" inside a directory named by the
        // dataset id under datasetsDir.
        assertTrue(File(File(repository.datasetsDir, added.id.toString()), "original").isFile)
        assertEquals(SessionState.QUEUED, repository.findFirstDataset()!!.status)
        // Importing the same Uri a second time returns Duplicate with the file name instead of a
        // second Added.
        assertEquals(Duplicate("notes.md"), repository.addDataset(importer.importUri(uri)))
        assertEquals(emptyList<String>(), File(context.filesDir, "incoming").list()!!.toList())
    }

    @Test
    fun otherTypesAndFilesOverTheCapAreRefused() = runBlocking {
        val importer = DocumentImporter(context)
        for ((uri, message) in listOf(
            picked("photo.png", byteArrayOf(1, 2, 3)) to "\"photo.png\" cannot be added. Use a PDF, Word (.docx), text (.txt) or Markdown (.md) file.",
            picked("big.txt", ByteArray(10 * 1024 * 1024 + 1) { 'a'.code.toByte() }) to "This file is larger than 10 MB. Split it into smaller files.",
        )) {
            try {
                importer.importUri(uri)
                // Reached only if importUri returned without throwing IngestException.
                fail("accepted $uri")
            } catch (e: IngestException) {
                assertEquals(message, e.userMessage)
            }
        }
    }
}
