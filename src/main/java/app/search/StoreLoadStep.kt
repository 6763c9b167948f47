/*
 * Reads the first settings value from the store's flow and maps its chunk count, strictness
 * similarity, threshold and nearby sections into SearchParams.
 */
package app.search

import app.settings2.SettingsStore
import kotlinx.coroutines.flow.first

class StoreLoadStep(private val kind: Int, private val store: SettingsStore) {
    suspend fun run(): SearchParams {
        val current = store.settings.first()
        val matchStrictness = current.matchStrictness
        return SearchParams(current.topChunks, matchStrictness.minSimilarity.toDouble(), matchStrictness.threshold.toDouble(), current.nearbySections)
    }
}
