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

/*
 * c1_2 is not measurement: it is a Compose animation node under a shrunk name (a renderer, see
 * androidx/compose/runtime/runtime.kt) whose c holds an animation state (m.k_2).
 */
class c1_2(@JvmField val c: Any?)
