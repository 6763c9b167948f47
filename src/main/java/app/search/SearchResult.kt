/*
 * The passages a knowledge search found, each a "[Source: ...]" block, and whether vector search
 * took part.
 */
package app.search

class SearchResult(
    val passages: List<String>,
    val mode: DispatcherState,
)
