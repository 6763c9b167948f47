/*
 * Answers a question by running embedding-based nearest-neighbour search and an in-memory keyword
 * index side by side, fusing the two rankings and turning the winning chunks into source-labelled
 * text blocks. The keyword index is cached in the shared holder together with the store revision
 * it was built from, and that cache is read and written under a lock on the holder. After fusion,
 * chunk ids are resolved back to stored chunks and can be padded with adjacent chunks within a
 * character budget. The chunks are then regrouped by dataset, and the result records whether
 * vector search ran.
 */
package app.search

import android.os.SystemClock
import android.util.Log
import app.knowledge.ChunkEntity_
import app.knowledge.DatasetRepository
import app.knowledge.ScoredChunk
import app.knowledge.StoredChunk
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.CancellationException
import app.settings2.SettingsStore
import embedding.Embedder

/** Hybrid search: embed the question, run vector k-NN plus keyword match,
 *  fuse the rankings, then return the answer passages with their source labels.
 *
 *  Falls back to keyword-only when embedding fails. */
class HybridSearch(
    private val store: DatasetRepository,
    private val keywords: StoreHolder,
    val embedder: Embedder,
    settings: SettingsStore,
) {
    private val queryRewriter = StoreLoadStep(0, settings)

    /**
     * Returns null only when embedding throws a non-cancellation exception or runs past its own
     * timeout. An empty list means the embedding worked but nothing qualified, and `search` uses
     * that difference to choose its mode.
     */
    internal suspend fun vectorSearch(query: String, limit: Int, maxDistance: Double): List<ScoredChunk>? {
        val vector = try {
            withTimeoutOrNull(6_000) { embedder.embed(query) }
        } catch (c: CancellationException) {
            // Cancellation is rethrown rather than logged and treated as an embedding failure.
            throw c
        } catch (e: Exception) {
            Log.w(TAG, "query embedding failed: ${e::class.java.simpleName}")
            null
        } ?: return null
        // Nearest neighbours, limited to chunks of ready datasets.
        val readyIds = store.selectById()
        // With no ready datasets or a non-positive limit, the query is skipped and an empty list
        // is returned, not null, so the caller stays in hybrid mode.
        val hits: List<ScoredChunk> = if (readyIds.isEmpty() || limit <= 0) {
            emptyList()
        } else {
            store.chunkBox.query(
                ChunkEntity_.embedding.nearestNeighbors(vector, limit)
                    .and(ChunkEntity_.datasetId.oneOf(readyIds))
            ).build().use { nearest ->
                nearest.findWithScores()
                    .map { ScoredChunk(DatasetRepository.toChunk(it.get()), it.score, it.get().embeddingModel) }
                    .sortedBy { it.distance }
            }
        }
        // Keeps hits within `maxDistance` whose stored embedding model matches the current
        // embedder's `modelId`, so vectors from another model are dropped.
        return hits
            .filter { it.distance <= maxDistance && it.embeddingModel == embedder.modelId }
    }

    suspend fun search(query: String): SearchResult? {
        // The cached pair is reused only while its revision equals the store's current counter.
        // For example, if a pair cached at revision 7 is read when the counter shows 8, the index
        // is rebuilt from the ready chunks and stored again as (8, index).
        val keywordIndex = synchronized(this.keywords) {
            val revision: Long = keywords.store.revisionCounter.value
            keywords.callback?.takeIf { it.first == revision }?.second
                ?: keywords.store.loadRoots()
                    .map { TextChunk(it.id, it.heading, it.text) }
                    .let(::SearchIndex)
                    .also { keywords.callback = revision to it }
        }
        // Returning here when there are no ready chunks avoids embedding the question at all.
        if (keywordIndex.documents.isEmpty()) return null

        val knobs = queryRewriter.run()
        // Queries matching the pattern get twice the limit, capped at 20.
        val widerLimit = if (RankFusion.ALL_PATTERN.containsMatchIn(query)) {
            // For example, a limit of 8 becomes 16, while a limit of 12 is capped at 20.
            minOf(knobs.limit * 2, 20)
        } else {
            knobs.limit
        }

        val embedStart = SystemClock.elapsedRealtime()
        // The vector search runs in a child coroutine while the keyword search runs in this one.
        // `coroutineScope` returns only after both finish, and an exception thrown by the child
        // propagates from here.
        val (vectorHits, keywordIds) = coroutineScope {
            val vector = async { vectorSearch(query, widerLimit, knobs.maxDistance) }
            val keyword = keywordIndex.search(query, widerLimit, knobs.threshold)
            vector.await() to keyword
        }
        Log.i(TAG, "question embedded in ${SystemClock.elapsedRealtime() - embedStart} ms, vector search ${if (vectorHits == null) "skipped" else "done"}")

        val mode =
            if (vectorHits == null) DispatcherState.KEYWORD_ONLY
            else DispatcherState.HYBRID
        val finalKeywordIds = if (vectorHits == null) {
            // No vector hits: rerun the keyword search with half the threshold.
            keywordIndex.search(query, widerLimit, knobs.threshold / 2)
        } else keywordIds

        val vectorTopIds = vectorHits?.map { it.chunk.id }.orEmpty()
        val fusedIds = RankFusion.fuseRankings(arrayOf(vectorTopIds, finalKeywordIds), widerLimit)
        if (fusedIds.isEmpty()) return null

        // Vector hits are already limited to ready datasets.
        // Keyword ids need the same treatment, so keep only chunks of datasets that are ready.
        val keywordChunks = if (finalKeywordIds.isEmpty()) {
            emptyList()
        } else {
            val readyDatasetIds = store.selectById().toSet()
            store.chunkBox.get(finalKeywordIds.toList())
                .filterNotNull()
                .filter { it.datasetId in readyDatasetIds }
                .map { DatasetRepository.toChunk(it) }
        }
        // Pools the vector and keyword chunks by id. When both lists hold the same id, the keyword
        // entry is kept. Fused ids missing from the pool, such as keyword hits from datasets that
        // are not ready, are dropped in the next step.
        val poolById = (vectorHits.orEmpty().map { it.chunk } + keywordChunks).associateBy { it.id }
        val bestHits = fusedIds.mapNotNull { poolById[it] }
        if (bestHits.isEmpty()) return null

        val toStitch = if (knobs.expandNeighbours) {
            // Collects the positions just before and just after each hit, drops negative indices
            // and duplicates, and then runs one query per dataset.
            bestHits.flatMap { listOf(it.datasetId to it.index - 1, it.datasetId to it.index + 1) }
                .filter { (_, ix) -> ix >= 0 }
                .distinct()
                .groupBy({ it.first }, { it.second })
                .flatMap { (datasetId, indices) ->
                    store.chunkBox.query(
                        ChunkEntity_.datasetId.equal(datasetId)
                            .and(ChunkEntity_.chunkIndex.oneOf(indices.toIntArray()))
                    ).build().use { neighbours ->
                        neighbours.find().map { DatasetRepository.toChunk(it) }
                    }
                }
        } else {
            emptyList()
        }
        val stitchedByPosition = toStitch.associateBy { it.datasetId to it.index }
        val stitchBudgetChars = 3_000
        val selected: LinkedHashMap<Long, StoredChunk> = LinkedHashMap()
        bestHits.forEach { selected[it.id] = it }
        // The budget applies only to added neighbours, never to the best hits. Neighbours are
        // taken in fused rank order. With 3,000 characters, a 1,200-character neighbour leaves
        // 1,800, so a following 2,000-character one is skipped, but a later shorter one can still
        // fit.
        var remainingBudget = stitchBudgetChars
        bestHits.forEach { hit ->
            listOf(hit.index - 1, hit.index + 1).forEach { ix ->
                val neighbour = stitchedByPosition[hit.datasetId to ix]
                    ?: return@forEach
                if (neighbour.id !in selected && neighbour.text.length <= remainingBudget) {
                    selected[neighbour.id] = neighbour
                    remainingBudget -= neighbour.text.length
                }
            }
        }

        // Group by source document, then ascending chunk index within the source.
        val ordered = selected.values
            .groupBy { it.datasetId }
            .flatMap { (_, parts) -> parts.sortedBy { it.index } }

        // Datasets missing from `datasetBox` get no entry here, so their blocks are labelled
        // "Document".
        val titlesBySource = ordered
            .map { it.datasetId }
            .distinct()
            .mapNotNull { id -> store.datasetBox.get(id)?.let { id to it.title } }
            .toMap()

        val blocks = ordered.map { chunk ->
            val name = titlesBySource[chunk.datasetId] ?: "Document"
            // Label each block with its source, heading and page.
            fun appendHeading(s: String, sep: String): String =
                chunk.heading?.let { s + sep + it } ?: s
            // For example, title "Manual", heading "Setup" and page 4 give "Manual > Setup, page
            // 4". Without a heading or page, only the title remains.
            val location = appendHeading(name, " > ").let {
                chunk.page?.let { p -> "$it, page $p" } ?: it
            }
            "[Source: $location]\n${chunk.text}"
        }
        return SearchResult(blocks, mode)
    }

    private companion object {
        const val TAG = "AcmeSearch"
    }
}
