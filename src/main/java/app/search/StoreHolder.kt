/*
 * Pairs a dataset repository with a pending callback that stays null until set.
 */
package app.search

import app.knowledge.DatasetRepository

class StoreHolder(val store: DatasetRepository) {
    var pendingCallback: gd.i_2? = null
}
