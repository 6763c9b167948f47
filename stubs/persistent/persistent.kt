/*
 * Stand-in for the Kotlin standard library's collection builders (kotlin.collections.builders.ListBuilder and
 * MapBuilder), which persistent/PersistentSubList.kt and persistent/PersistentMapIterator.kt (decompiled
 * copies of the builders' sub-list view and iterator) name under these names: the library is served, but
 * those classes are internal to it, so nothing outside it may name or extend them. PersistentRoot is the
 * root list builder, a growable array list with the range operations its views route to; PersistentMap is
 * the map builder's state its iterators read; PersistentMapEntry its entry at an index.
 */
package persistent

/** The root of a chain of [PersistentSubList] views: owns the backing array, its used length and the modCount. */
class PersistentRoot<E>(initialCapacity: Int = 10) {
    @Suppress("UNCHECKED_CAST")
    var backing: Array<E> = arrayOfNulls<Any?>(initialCapacity) as Array<E>
        private set
    var length: Int = 0
        private set
    var modCount: Int = 0
        private set
    /** Set once the list is built; every view then refuses writes. */
    var isReadOnly: Boolean = false

    fun insertUnchecked(index: Int, element: E) {
        modCount++
        insertAtInternal(index, 1)
        backing[index] = element
    }

    fun insertAllUnchecked(index: Int, elements: Collection<E>, count: Int) {
        modCount++
        insertAtInternal(index, count)
        val iterator = elements.iterator()
        for (i in 0 until count) {
            backing[index + i] = iterator.next()
        }
    }

    fun removeUnchecked(index: Int): E {
        modCount++
        val element = backing[index]
        backing.copyInto(backing, index, index + 1, length)
        resetRange(length - 1, length)
        length--
        return element
    }

    fun removeRangeAt(start: Int, count: Int) {
        if (count > 0) {
            modCount++
        }
        backing.copyInto(backing, start, start + count, length)
        resetRange(length - count, length)
        length -= count
    }

    /** Keeps the range's elements that are in [elements] when [retain], else those that are not; returns how many went. */
    fun removeElementsInRange(start: Int, count: Int, elements: Collection<E>, retain: Boolean): Int {
        var kept = 0
        for (i in 0 until count) {
            val element = backing[start + i]
            if (elements.contains(element) == retain) {
                backing[start + kept++] = element
            }
        }
        val removed = count - kept
        backing.copyInto(backing, start + kept, start + count, length)
        resetRange(length - removed, length)
        if (removed > 0) {
            modCount++
        }
        length -= removed
        return removed
    }

    /** Opens room for [n] elements at [index], growing the array when it is full. */
    private fun insertAtInternal(index: Int, n: Int) {
        val needed = length + n
        if (needed > backing.size) {
            backing = java.util.Arrays.copyOf(backing, maxOf(needed, backing.size + (backing.size shr 1)))
        }
        backing.copyInto(backing, index + n, index, length)
        length += n
    }

    @Suppress("UNCHECKED_CAST")
    private fun resetRange(from: Int, to: Int) {
        (backing as Array<Any?>).fill(null, from, to)
    }
}

/**
 * A map builder's state: keys and values in insertion order (values null until a value is stored),
 * presenceArray holding each index's hash slot or -1 once that entry was removed, length the used part
 * of the arrays, modCount bumped by every structural change.
 */
class PersistentMap<K, V>(
    @JvmField var keyArray: Array<K>,
    @JvmField var valueArray: Array<V>?,
    @JvmField var presenceArray: IntArray,
    @JvmField var length: Int,
) {
    @JvmField var modCount: Int = 0
}

/** The entry at [index] of a [PersistentMap], read through to its arrays. */
class PersistentMapEntry(private val map: PersistentMap<*, *>, private val index: Int) : Map.Entry<Any?, Any?> {
    override val key: Any?
        get() = map.keyArray[index]
    override val value: Any?
        get() = map.valueArray!![index]
}
