/*
 * Stand-in for be.g_2, the shrunk name of the Kotlin standard library's FileTreeWalk (its fields
 * are private in the served library): FileTreeWalker reads its start file c and its direction b.
 */
package be

class g_2(@JvmField val c: java.io.File, @JvmField val b: kotlin.io.FileWalkDirection)
