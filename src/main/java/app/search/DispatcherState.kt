/*
 * How a knowledge search ran: keyword matching alone (the query could not be embedded) or
 * keyword matching fused with vector search.
 */
package app.search

enum class DispatcherState { KEYWORD_ONLY, HYBRID }
