/*
 * Presents a window of a shared array as a mutable list whose indices are relative to offset.
 * Reads go straight to the backing array. Structural changes pass up through the parent chain to
 * the root as absolute array indices, and every view on the way adjusts its own length, so nested
 * views stay in step. Each view keeps its own modCount, taken from the root when created and
 * bumped with every change it routes. Almost every call first compares that count with the root's
 * and throws ConcurrentModificationException once the two differ.
 */
package persistent

import a.IconFactory
import a9.CoroutineUtils
import f1.PersistentListMutableListIterator
import java.io.Serializable
import java.util.ConcurrentModificationException
import java.util.RandomAccess

/**
 * A view of a range of a [PersistentRoot]'s backing array. Structural changes go through the parent view,
 * or the root when there is none, so every enclosing view sees them.
 */
class PersistentSubList<E>(
    var backing: Array<E>,
    val offset: Int,
    var length: Int,
    val parent: PersistentSubList<E>?,
    val root: PersistentRoot<E>,
) : AbstractMutableList<E>(), RandomAccess, Serializable {

    init {
        modCount = root.modCount
    }

    /**
     * Appends just past the view's end in the shared array: with offset 2 and length 3 the element
     * lands at absolute index 5.
     */
    override fun add(element: E): Boolean {
        checkIsMutable()
        checkForComodification()
        insertUnchecked(offset + length, element)
        return true
    }

    override fun addAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        val size = elements.size
        insertAllUnchecked(offset + length, elements, size)
        return size > 0
    }

    override fun clear() {
        checkIsMutable()
        checkForComodification()
        removeRangeAt(offset, length)
    }

    override val size: Int
        get() {
            checkForComodification()
            return length
        }

    /**
     * Any List of the same size with equal elements in order counts as equal, whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        checkForComodification()
        if (other !== this) {
            if (other is List<*>) {
                if (length == other.size) {
                    for (i in 0 until length) {
                        if (backing[offset + i] != other[i]) {
                            return false
                        }
                    }
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun removeAt(index: Int): E {
        checkIsMutable()
        checkForComodification()
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return removeUnchecked(offset + index)
    }

    override fun get(index: Int): E {
        checkForComodification()
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return backing[offset + index]
    }

    /**
     * Same 31-based formula as List.hashCode, e.g. [1, 2] gives (31 + 1) * 31 + 2 = 994, so it
     * agrees with other lists equal to it.
     */
    override fun hashCode(): Int {
        checkForComodification()
        var result = 1
        for (i in 0 until length) {
            val element = backing[offset + i]
            result = result * 31 + (element?.hashCode() ?: 0)
        }
        return result
    }

    /**
     * Takes an absolute index and count, so the call goes to the parent unchanged; every view on
     * the chain adds count to its length once the root has inserted.
     */
    fun insertAllUnchecked(index: Int, elements: Collection<E>, count: Int) {
        modCount++
        if (parent != null) {
            parent.insertAllUnchecked(index, elements, count)
        } else {
            root.insertAllUnchecked(index, elements, count)
        }
        // The root may have grown its array.
        backing = root.backing
        length += count
    }

    override fun indexOf(element: E): Int {
        checkForComodification()
        for (i in 0 until length) {
            if (backing[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return length == 0
    }

    override fun iterator(): MutableIterator<E> {
        return listIterator(0)
    }

    /**
     * Single-element form of insertAllUnchecked, with the same absolute index and upward routing.
     */
    fun insertUnchecked(index: Int, element: E) {
        modCount++
        if (parent != null) {
            parent.insertUnchecked(index, element)
        } else {
            root.insertUnchecked(index, element)
        }
        // The root may have grown its array.
        backing = root.backing
        length++
    }

    /**
     * The comparison is against the root's count, not the parent's, so it does not matter which
     * view a foreign change went through.
     */
    fun checkForComodification() {
        if (root.modCount != modCount) {
            throw ConcurrentModificationException()
        }
    }

    override fun lastIndexOf(element: E): Int {
        checkForComodification()
        for (i in length - 1 downTo 0) {
            if (backing[offset + i] == element) {
                return i
            }
        }
        return -1
    }

    override fun listIterator(): MutableListIterator<E> {
        return listIterator(0)
    }

    /**
     * Read-only state lives only on the root, so every view of a read-only root refuses writes.
     */
    fun checkIsMutable() {
        if (root.isReadOnly) {
            throw UnsupportedOperationException()
        }
    }

    fun removeUnchecked(index: Int): E {
        modCount++
        val removed = if (parent != null) {
            parent.removeUnchecked(index)
        } else {
            root.removeUnchecked(index)
        }
        length--
        return removed
    }

    /**
     * The count is bumped only when something is actually removed, so clearing an empty view
     * leaves it unchanged.
     */
    fun removeRangeAt(start: Int, count: Int) {
        if (count > 0) {
            modCount++
        }
        if (parent != null) {
            parent.removeRangeAt(start, count)
        } else {
            root.removeRangeAt(start, count)
        }
        length -= count
    }

    /** Removes the range's elements that are in [elements] (or, with [retain], those that are not); returns how many went. */
    fun removeElementsInRange(start: Int, count: Int, elements: Collection<E>, retain: Boolean): Int {
        val removed = if (parent != null) {
            parent.removeElementsInRange(start, count, elements, retain)
        } else {
            root.removeElementsInRange(start, count, elements, retain)
        }
        // The root reports how many elements it dropped; the count is bumped and length reduced
        // only by that number, e.g. removing 2 of 5 leaves length 3.
        if (removed > 0) {
            modCount++
        }
        length -= removed
        return removed
    }

    override fun remove(element: E): Boolean {
        checkIsMutable()
        checkForComodification()
        // The index is relative to the view, which is what removeAt expects; only the first match
        // goes.
        val indexOf = indexOf(element)
        if (indexOf >= 0) {
            removeAt(indexOf)
        }
        return indexOf >= 0
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        return removeElementsInRange(offset, length, elements, false) > 0
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        return removeElementsInRange(offset, length, elements, true) > 0
    }

    override fun set(index: Int, element: E): E {
        checkIsMutable()
        checkForComodification()
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        // Replacing an element is not structural, so modCount stays put; the write goes into the
        // shared array, where the root and any overlapping view see it.
        val old = backing[offset + index]
        backing[offset + index] = element
        return old
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<E> {
        CoroutineUtils.checkSubIndex(fromIndex, toIndex, length)
        // Offsets add up: a child taken at fromIndex 1 of a view at offset 2 starts at absolute
        // index 3, and names this view as parent so its changes pass through here.
        return PersistentSubList(backing, offset + fromIndex, toIndex - fromIndex, this, root)
    }

    override fun <T> toArray(array: Array<T>): Array<T> {
        checkForComodification()
        // Follows the Collection.toArray contract: an array that is too small yields a new one of
        // the same runtime type; otherwise the elements are copied in and the slot after them, if
        // any, is set to null.
        if (array.size < length) {
            return java.util.Arrays.copyOfRange(backing, offset, offset + length, array.javaClass)
        }
        @Suppress("UNCHECKED_CAST")
        (backing as Array<T>).copyInto(array, 0, offset, offset + length)
        if (length < array.size) {
            @Suppress("UNCHECKED_CAST")
            (array as Array<Any?>)[length] = null
        }
        return array
    }

    override fun toString(): String {
        checkForComodification()
        return IconFactory.subarrayToString(backing, offset, length, this)
    }

    override fun listIterator(index: Int): MutableListIterator<E> {
        checkForComodification()
        // An index equal to length is allowed: the iterator then starts past the last element.
        if (index < 0 || index > length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return PersistentListMutableListIterator(this, index)
    }

    override fun add(index: Int, element: E) {
        checkIsMutable()
        checkForComodification()
        if (index < 0 || index > length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        insertUnchecked(offset + index, element)
    }

    override fun addAll(index: Int, elements: Collection<E>): Boolean {
        checkIsMutable()
        checkForComodification()
        if (index < 0 || index > length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        val size = elements.size
        insertAllUnchecked(offset + index, elements, size)
        return size > 0
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        @Suppress("UNCHECKED_CAST")
        return backing.copyOfRange(offset, offset + length) as Array<Any?>
    }
}
