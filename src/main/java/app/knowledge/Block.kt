/*
 * Pairs a block's text with an optional originalIndex, which may be null.
 */
package app.knowledge

data class Block(val originalIndex: Int?, val text: String)
