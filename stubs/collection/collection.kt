/*
 * Stand-in for Firestore's immutable sorted collections (Firestore is not served here) under the
 * names app.callbacks2.DelegatingCallbacks uses for a target's document keys. Plain: a sorted set
 * in key order that copies itself on insert.
 */
package collection

import java.util.Collections
import java.util.SortedSet
import java.util.TreeSet

/** ImmutableSortedSet of keys: insert gives a new set, the old one stays as it was. */
class KeySet(@JvmField val backingMap: SortedKeyMap) : Iterable<Any> {
    fun insert(key: Any): KeySet = KeySet(backingMap.insert(key))

    // The iterator comes in the wrapper app.core2.CryptoParamsBuilder casts it to.
    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<Any> = collect.WrappedIterator(backingMap.keys.iterator()) as Iterator<Any>

    // the keys as app.core2.CryptoParamsBuilder reads them (contains)
    @JvmField val documents: Set<Any> = backingMap.keys
}

/** The ImmutableSortedMap behind a KeySet: only its keys are kept. */
class SortedKeyMap(keys: SortedSet<Any>) {
    internal val keys: SortedSet<Any> = Collections.unmodifiableSortedSet(keys)

    fun size(): Int = keys.size

    internal fun insert(key: Any): SortedKeyMap = SortedKeyMap(TreeSet(keys).apply { add(key) })
}

/** Compose's ObjectList-like buffer under the name MultiHolder uses: a growable array. */
class ObjectBuffer {
    @JvmField var content: Array<Any?> = arrayOfNulls(16)
    @JvmField var size: Int = 0

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }

    fun get(index: Int): Any? = content[index]

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}
