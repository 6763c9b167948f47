/*
 * Exposes the entries of OptionRegistry.DEFAULT to query stages through a single shared object,
 * passing each key and value to a callback in the map's iteration order.
 */
package app.query

import app.registry.OptionRegistry

// ══════════════════════════════════════════════════════════════════════
// Default options shared by query stages.
// Every instance stands for the same shared option map.
// ══════════════════════════════════════════════════════════════════════

object DefaultOptions {
    fun forEachEntry(e: (String, Any) -> Unit) {
        for ((key, value) in OptionRegistry.DEFAULT.entries) {
            e(key, value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultOptions) return false
        return OptionRegistry.DEFAULT == OptionRegistry.DEFAULT
    }

    /**
     * The hash comes from the registry map, so it changes only when that map's contents change.
     */
    override fun hashCode(): Int = OptionRegistry.DEFAULT.hashCode()
}
