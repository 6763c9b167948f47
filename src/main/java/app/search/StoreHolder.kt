/*
 * Pairs a dataset repository with the cached keyword index and the store revision it was built
 * from; null until the first search builds it.
 */
package app.search

import app.knowledge.DatasetRepository

class StoreHolder(val store: DatasetRepository) {
    var callback: Pair<Long, SearchIndex>? = null
}
