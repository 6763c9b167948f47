/*
 * Wraps a query as the query form of a search filter.
 */
package search

data class QueryWrapper(val query: Query) : SearchFilter()
