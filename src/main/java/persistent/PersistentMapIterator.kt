/*
 * Steps through a PersistentMap by position: each next call reads a as the current index and
 * throws NoSuchElementException once it reaches the map's length. It then moves a on by one and
 * stores the returned index in b before calling g.
 */
package persistent

import com.google.protobuf.o_2

/** Iterates a [PersistentMap]: mode 0 yields entries, mode 1 keys, any other mode values. */
class PersistentMapIterator(map: PersistentMap<*, *>, val mode: Int) : o_2(), Iterator<Any?> {

    /**
     * The map, an index of -1 in b for nothing returned yet, and a snapshot of the map's modCount
     * are set before g runs.
     */
    init {
        d = map
        b = -1
        c = map.modCount
        g()
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                b()
                val index = a
                val map = d as PersistentMap<*, *>
                if (index >= map.length) {
                    throw NoSuchElementException()
                }
                a = index + 1
                b = index
                val entry = PersistentMapEntry(map, index)
                g()
                return entry
            }
            1 -> {
                b()
                val index = a
                val map = d as PersistentMap<*, *>
                if (index >= map.length) {
                    throw NoSuchElementException()
                }
                a = index + 1
                b = index
                val key = map.keyArray[index]
                g()
                return key
            }
            else -> {
                b()
                val index = a
                val map = d as PersistentMap<*, *>
                if (index >= map.length) {
                    throw NoSuchElementException()
                }
                a = index + 1
                b = index
                // Values are read at b, which at this point equals the index just taken from a.
                val values = map.valueArray!!
                val value = values[b]
                g()
                return value
            }
        }
    }
}
