/*
 * Produces one summary per dataset. summarize reads the dataset's chunks in chunkIndex order,
 * packs a capped text sample and up to 30 distinct headings into a SummaryDocument, and writes the
 * result onto the dataset. getStore caches one ObjectBox store and rebuilds it once closed.
 */
package app.knowledge

import android.content.Context
import com.garbetec.assistant.knowledge.store.MyObjectBox
import io.objectbox.BoxStore
import summarizer.DocumentSummarizer
import summarizer.SummaryDocument
import java.util.concurrent.CancellationException

private fun StringBuilder.appendLine(value: String) {
	append(value)
	append("\n")
}

private val SUMMARY_INPUT_LIMIT = 3_000

// Cuts the text to at most max characters.
private fun String.truncate(max: Int): String = if (length <= max) this else take(max).trimEnd()

object Summarizer {
    @Volatile private var boxStore: BoxStore? = null

    // Opens the shared knowledge store, building a new one once the cached store is closed.
    @Synchronized
    fun getStore(context: Context): BoxStore = boxStore?.takeIf { !it.isClosed } ?: MyObjectBox.builder()
        .androidContext(context.applicationContext)
        .name("garbetec-knowledge")
        .build().also { boxStore = it }

    /**
     * Summarizes one dataset from a sample of its chunks and stores the summary. If the
     * summarizer fails, the headings or the first sentence of the sample are used instead.
     */
    suspend fun summarize(store: DatasetRepository, summarizer: DocumentSummarizer, datasetId: Long) {
        val pending = store.datasetBox[datasetId]?.let { dataset ->
            val chunks = store.chunkBox.query(ChunkEntity_.datasetId.equal(datasetId)).order(ChunkEntity_.chunkIndex).build().use { it.find() }
            // Appends chunks until the text reaches the limit, then trims the overshoot: two
            // 2,000-char chunks give 4,002 chars, which are cut to 3,000.
            val joined = buildString { for (c in chunks) { if (length >= SUMMARY_INPUT_LIMIT) break; appendLine(c.text) } }.take(SUMMARY_INPUT_LIMIT)
            SummaryDocument(dataset.title, joined, chunks.mapNotNull { it.heading }.distinct().take(30))
        }
        if (pending == null) return
        val about = try {
            summarizer.summarize(pending)
        } catch (ce: CancellationException) {
            // Rethrown so that cancellation stops the work instead of saving a fallback.
            throw ce
        } catch (_: Exception) {
            null
        }
        // The fallback takes up to five distinct non-empty extra entries, each cut to 60, joined
        // as "Covers A, B."; failing that, the first sentence of store; if that is empty, value;
        // each result is cut to 220.
        val summary = about ?: (pending.extra.map { it.truncate(60) }
            .filter { it.isNotEmpty() }.distinct().take(5)
            .takeIf { it.isNotEmpty() }?.joinToString(", ", prefix = "Covers ", postfix = ".")
            ?: pending.store.trim().split(Regex("(?<=[.!?\u0964])\\s+")).firstOrNull().orEmpty()).truncate(220)
            .ifEmpty { pending.value.truncate(220) }
        store.runInTransaction(datasetId) { it.summary = summary }
    }
}
