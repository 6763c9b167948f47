/*
 * Ingest outcome carrying the id and title of an added item.
 */
package app.knowledge

data class Added(val id: Long, val title: String) : IngestResult
