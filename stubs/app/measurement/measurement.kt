/*
 * Stand-ins for two names of Google Play services measurement (not served here) that
 * app.measurement's configuration flags use: ChunkEmbedding, the value-supplier interface a flag
 * constant implements, and FlagRegistry, whose flags list is read before a flag is built (it lists
 * nothing here).
 */
package app.measurement

interface ChunkEmbedding {
    fun get(): Any?
}

object FlagRegistry {
    @JvmField val flags: List<Any?> = emptyList()
}
