/*
 * Starts the vector search concurrently in the caller's scope while the keyword search runs
 * directly. It returns the vector result, or null, paired with the keyword ids.
 */
package app.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

class TimedSearch(
    private val index: SearchIndex,
    private val query: String,
    private val limit: Int,
    private val params: SearchParams,
    private val retriever: HybridSearch
) {
    suspend fun run(scope: CoroutineScope): Pair<Any?, List<Long>> {
        val vector = scope.async { retriever.vectorSearch(query, limit, params.maxDistance) }
        val keyword = index.search(query, limit, params.threshold)
        // Keyword results alone are used when the vector search takes longer than 2.5 seconds
        val vectorFinished = withTimeoutOrNull(2500) { vector.await() }
        // With no keyword hits this falls through and waits for the vector search with no time
        // limit.
        if (vectorFinished == null && keyword.isNotEmpty()) {
            vector.cancel()
            return Pair(null, keyword)
        }
        return Pair(vector.await(), keyword)
    }
}
