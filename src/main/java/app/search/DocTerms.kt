/*
 * Holds one document's id, per-term occurrence counts and token count.
 */
package app.search

class DocTerms(val id: Long, val termCounts: Map<String, Int>, val length: Int)
