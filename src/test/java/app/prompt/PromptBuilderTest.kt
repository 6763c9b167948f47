/*
 * Tests that PromptBuilder lists only READY documents, each with a one-line summary, along with
 * the saved pictures. Two markdown files are imported, one is forced to READY with a two-line
 * summary, an image is saved, and the built instructions are searched for the expected lines. The
 * prompt is then written through DocumentSyncTask to check that repeated text is skipped and that
 * only a fixed number of versions is kept.
 */
package app.prompt

import android.app.Application
import android.net.Uri
import app.knowledge.Added
import app.knowledge.DatasetRepository
import app.knowledge.ImageStore
import app.knowledge.Summarizer
import app.settings2.AssistantSettings
import ingest.DocumentImporter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class PromptBuilderTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeStore() = Summarizer.getStore(context).close()

    @Test
    fun promptListsReadyDocumentsAndPicturesAndKeepsVersionsByHash() = runBlocking {
        val datasets = DatasetRepository(context)
        val importer = DocumentImporter(context)
        // Writes "# name\n\nText." to a cache file, imports and adds it, and returns the new
        // dataset id.
        suspend fun import(name: String) = (datasets.addDataset(importer.importUri(Uri.fromFile(File(context.cacheDir, name).apply { writeText("# $name\n\nText.") }))) as Added).id
        val ready = import("holidays.md")
        import("queued.md")
        // Sets the status and a summary containing a newline directly in the store; the prompt
        // line shows the summary joined by a space.
        datasets.runInTransaction(ready) { it.status = "READY"; it.summary = "Office\nholidays for 2026." }
        val images = ImageStore(context)
        images.saveImage("Floor plan", "The office floor plan", "sha", byteArrayOf(1, 2, 3), "", null)
        val versions = PromptRepository(context)
        val builder = PromptBuilder(datasets, versions, images)

        val prompt = builder.buildInstructions(AssistantSettings())
        assertTrue(prompt, prompt.contains("- \"holidays.md\": Office holidays for 2026."))
        assertFalse(prompt.contains("queued.md"))
        assertTrue(prompt.contains("You can also show these pictures on the screen with show_image:\n- \"Floor plan\""))

        // The first sync of a prompt returns true. The same text again returns false and stores no
        // new version.
        assertTrue(DocumentSyncTask(0, versions, prompt).call() as Boolean)
        assertFalse(DocumentSyncTask(0, versions, prompt).call() as Boolean)
        assertEquals(1L, versions.versionBox.count())
        // Eleven more distinct prompts produce versions 2 to 12. With ten kept, versions 1 and 2
        // are dropped, leaving 3 to 12.
        for (n in 1..11) assertTrue(DocumentSyncTask(0, versions, "$prompt $n").call() as Boolean)
        assertEquals(listOf(3, 12), versions.versionBox.all.map { it.version }.let { listOf(it.min(), it.max()) })
        assertEquals(10L, versions.versionBox.count())
    }
}
