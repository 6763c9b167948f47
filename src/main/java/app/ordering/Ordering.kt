/*
 * The outcome of comparing two catalog entries. ComposeLambda reads its ordinal: kind 6 maps
 * LESS, EQUAL, GREATER to -1, 0, 1 and kind 7 to the reverse.
 */
package app.ordering

import app.catalog.CatalogEntry

enum class Ordering {
    LESS, EQUAL, GREATER;

    companion object {
        fun compare(first: CatalogEntry, second: CatalogEntry): Ordering {
            val result = first.compareTo(second)
            return if (result < 0) LESS else if (result > 0) GREATER else EQUAL
        }
    }
}
