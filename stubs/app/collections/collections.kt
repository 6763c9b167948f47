/*
 * Stand-in for Firestore's immutable sorted set and its iterator under the names DispatchTask
 * uses (Firestore is not served): insert and remove return a new set.
 */
package app.collections

class SortedKeySet(private val items: java.util.TreeSet<Any?>) : Iterable<Any?> {
    fun insert(value: Any?): SortedKeySet = SortedKeySet(java.util.TreeSet(items).apply { add(value) })
    fun remove(value: Any?): SortedKeySet = SortedKeySet(java.util.TreeSet(items).apply { remove(value) })
    override fun iterator(): Iterator<Any?> = SortedKeyIterator(items.iterator())
}

class SortedKeyIterator(@JvmField val inner: Iterator<Any?>) : Iterator<Any?> {
    override fun hasNext(): Boolean = inner.hasNext()
    override fun next(): Any? = inner.next()
}
