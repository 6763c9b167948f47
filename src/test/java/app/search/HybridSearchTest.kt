/*
 * Tests HybridSearch, which combines vector search over chunk embeddings with a keyword index,
 * through AnswerTool's text answer. Each document is imported and left to WorkManager until its
 * status leaves processingStates, and it must end READY. The first test checks the fused order,
 * neighbour stitching and the no_match answer. The second makes Gemini answer 503, so the question
 * cannot be embedded and the keyword index alone answers. After each test the server stops, the
 * store closes and forgetWorkManager runs.
 */
package app.search

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.work.WorkManager
import app.knowledge.Added
import app.knowledge.DatasetRepository
import app.knowledge.DocumentImporter
import app.knowledge.SessionState
import app.knowledge.Summarizer
import app.settings2.SettingsStore
import embedding.Embedder
import kotlinx.coroutines.runBlocking
import localserver.GeminiRest
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.forgetWorkManager
import yb.Identity
import java.io.File

@RunWith(testing.AppTestRunner::class)
@Config(application = Application::class)
class HybridSearchTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = LocalServer()
    private val gemini = GeminiRest()
    private lateinit var repository: DatasetRepository
    private lateinit var importer: DocumentImporter
    private lateinit var embedder: Embedder

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        gemini.register(server)
        server.start(0)
        val app = testing.startIngestion(context)
        repository = app.documentStoreProvider.get()
        // The Embedder uses the key store from the app's provider, the same source the ingestion
        // gets its key from.
        embedder = Embedder(app.secureApiKeyStoreProvider.get(), Identity(context))
        importer = app.documentImporterProvider.get()
    }

    @After
    fun stop() {
        server.shutdown()
        Summarizer.getStore(context).close()
        forgetWorkManager()
    }

    /** Imports through the app's importer and waits until WorkManager has ingested the document. */
    private fun importAndIngest(name: String, text: String) {
        val added = runBlocking { importer.importUri(Uri.fromFile(File(context.cacheDir, name).apply { writeText(text) })) } as Added
        // This loop has no deadline and runs while the status is in processingStates, so a
        // document stuck in processing hangs the test.
        while (DatasetRepository.toInfo(repository.datasetBox.get(added.id)).status in SessionState.processingStates) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A document that leaves processing in any state other than READY, such as FAILED, fails
        // the test here.
        assertEquals(SessionState.READY, DatasetRepository.toInfo(repository.datasetBox.get(added.id)).status)
    }

    @Test
    fun wordsAndMeaningAreFusedAndAnUnrelatedQueryFindsNothing() = runBlocking {
        importAndIngest("refunds.md", "# Refunds\n\nRefunds for returned goods are paid to the original card within fourteen days of the return being received at the warehouse.\n\n# Exchanges\n\nExchanges are free.")
        importAndIngest("refunds-paid-fourteen-days.md", "# Returns\n\nGoods.")
        importAndIngest("parking.md", "# Parking\n\nVisitors park in the north garage.")
        val search = HybridSearch(repository, StoreHolder(repository), embedder, SettingsStore(context))

        // Gemini's sections are named by their first words. Vector search ranks "Goods" (its title and text
        // share five words) before "Refunds"; only "Refunds" holds enough of the words for the keyword
        // index, so fusion puts it first, its neighbour "Exchanges" is stitched in, and the parking
        // chunk matches neither way.
        val answer = AnswerTool(0, search, "refunds for returned goods paid within fourteen days").answer()
        // Each source label is the file name without ".md" and with dashes as spaces, followed by
        // the section heading. For example, "refunds-paid-fourteen-days.md" gives "refunds paid
        // fourteen days".
        assertTrue(answer.startsWith("status=results\n[Source: refunds > Refunds for returned]\nRefunds for returned goods"))
        assertTrue(answer.contains("[Source: refunds > Exchanges are free]\nExchanges are free.\n\n[Source: refunds paid fourteen days > Goods]\nGoods."))
        assertTrue(!answer.contains("garage"))

        // Two words that no document contains give status=no_match.
        assertTrue(AnswerTool(0, search, "xylophone zebra").answer().startsWith("status=no_match\n"))
    }

    @Test
    fun whileGeminiIsBusyTheKeywordsAnswer() = runBlocking {
        importAndIngest("parking.md", "# Parking\n\nVisitors park in the north garage.")
        // From here on, Gemini requests are answered with 503, while the chunks already stored
        // stay searchable by keyword.
        gemini.failWith = 503
        // The question's embedding is retried past the search's 6-second limit; the keyword index answers.
        val answer = AnswerTool(0, HybridSearch(repository, StoreHolder(repository), embedder, SettingsStore(context)), "where do visitors park").answer()
        assertTrue(answer.startsWith("status=results\n[Source: parking > Visitors park in]\nVisitors park in the north garage."))
    }
}
