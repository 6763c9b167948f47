/*
 * Server event holding a resumption handle and whether resumption is possible.
 */
package app.gemini

data class Resumption(val handle: String, val resumable: Boolean) : ServerEvent
