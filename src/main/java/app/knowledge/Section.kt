/*
 * Titled group of Blocks held in a mutable ArrayList.
 */
package app.knowledge

class Section(val title: String, val blocks: ArrayList<Block>)
