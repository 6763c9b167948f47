/*
 * The retrieval knobs read from the settings for one search: how many chunks to return, the
 * largest vector distance kept, the share of query terms a keyword hit must match, and whether
 * the chunks beside each hit are stitched in.
 */
package app.search

data class SearchParams(
    val limit: Int,
    val maxDistance: Double,
    val threshold: Double,
    val expandNeighbours: Boolean,
)
