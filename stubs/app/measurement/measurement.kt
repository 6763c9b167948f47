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

// Firestore's index backfill scheduler and overlay builder under the names TaskRunnable kinds 21
// and 23 use (Firestore is not served).
class BackfillScheduler(@JvmField val backfiller: Any?, @JvmField val queue: Any?)

class DocumentView(@JvmField val documents: Any?, @JvmField val queue: Any?, @JvmField val overlays: Any?, @JvmField val indexManager: Any?) {
    fun buildOverlays(documents: Any?) {}
}
