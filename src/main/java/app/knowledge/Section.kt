/*
 * Titled group of Blocks held in a mutable ArrayList.
 */
package app.knowledge

internal class Section(val title: String, val blocks: ArrayList<Block>)
