/*
 * Stand-in for Firestore's immutable sorted set and its iterator under the names DispatchTask
 * uses (Firestore is not served): insert and remove return a new set.
 * Also kotlin.collections helpers under the names MultiActionTask kinds 6 and 11 call (served,
 * handed on).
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

object IterableUtils {
    @JvmStatic fun collectionSizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

object ListUtils {
    @JvmStatic fun lastOrNull(list: List<Any?>): Any? = list.lastOrNull()
    @JvmStatic fun first(list: List<Any?>): Any? = list.first()
    @JvmStatic fun drop(count: Int, list: List<Any?>): List<Any?> = list.drop(count)
    @JvmStatic fun plus(first: List<Any?>, second: List<Any?>): List<Any?> = first + second
}

// kotlin.collections' SetBuilder and its backing MapBuilder (internal in the stdlib) under the
// names app.support.ParcelHelpers uses: build gives the finished map; empty is the shared empty set.
class BuiltMap(@JvmField val items: MutableMap<Any?, Boolean> = LinkedHashMap()) {
    val size: Int get() = items.size
    fun build(): Map<Any?, Boolean> = items
}

class BuiltSet(@JvmField val backing: BuiltMap) {
    companion object {
        @JvmField val empty = BuiltSet(BuiltMap())
    }
}
