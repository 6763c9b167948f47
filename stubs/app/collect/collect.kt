/*
 * Stand-ins for Guava's interner map (MapMakerInternalMap) and ImmutableList under the names
 * app.dispatch2.TaggedAdapter uses (Guava is served, its internal map is not public): a concurrent
 * map that keeps each key as first put, handed on to java.util.concurrent; weak entries are held
 * strongly here.
 */
package app.collect

import java.util.concurrent.ConcurrentHashMap

/** MapMaker.Dummy: the value every interned key maps to. */
enum class CacheSentinel { VALUE }

enum class EntryStrategy { STRONG, WEAK }

enum class KeyStrength { STRONG, WEAK }

typealias KeyStrengthOption = KeyStrength

class ConcurrentCacheMap(builder: Any?, @JvmField val strategy: EntryStrategy) {
    private val entries = ConcurrentHashMap<Any, Entry>()

    class Entry(@JvmField val key: Any?, @JvmField val value: Any?)

    inner class Segment {
        fun getEntry(hash: Int, key: Any): Entry? = entries[key]
    }

    fun hash(key: Any): Int = key.hashCode()

    fun segmentFor(hash: Int): Segment = Segment()

    fun putIfAbsent(key: Any?, value: Any?): Any? =
        entries.putIfAbsent(key!!, Entry(key, value))?.value

    companion object {
        @JvmField val THRESHOLD = 63
    }
}

/** ImmutableList copied from a list. */
class FrozenList private constructor(private val items: List<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = items.iterator()

    companion object {
        @JvmStatic fun fromList(items: List<*>): FrozenList = FrozenList(ArrayList(items))
    }
}
