/*
 * Stand-in for Compose runtime snapshots under shrunk names (f1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. s_2 is SnapshotStateList: a plain list (nothing
 * recomposes when it changes).
 */
package f1

open class s_2<T> : java.util.ArrayList<T>()

/** A frame callback (withFrameNanos' onFrame) under a shrunk merged name; nothing is drawn, so it does nothing. */
class b_2(kind: Int, captured: Any?) : (Any?) -> Any? {
    override fun invoke(frameTimeNanos: Any?): Any? = Unit
}

/**
 * SnapshotStateObserver: g is its lock, i the scope map being recorded (b its current scope, d its
 * token, c the current scope's reads, f the reads of every scope); b records one read.
 */
class w_2 {
    @JvmField val g: Any = Any()
    @JvmField var i: ScopeMap? = null

    class ScopeMap {
        @JvmField var b: Any? = null
        @JvmField var d: Int = 0
        @JvmField var c: j.c0_2? = null
        @JvmField val f: Reads = Reads()

        fun b(value: Any?, token: Int, scope: Any, reads: j.c0_2) {
            reads[value] = token
        }
    }

    class Reads {
        private val map = java.util.HashMap<Any?, Any?>()
        fun m(key: Any?, value: Any?) { map[key] = value }
    }
}

/**
 * Not Compose: the Kotlin standard library's ListBuilder sub-list iterator (internal there), which
 * persistent.PersistentSubList hands out under this name. It works through the view's own operations and
 * compares the root's modCount with the one it last saw.
 */
class PersistentListMutableListIterator<E>(
    private val list: persistent.PersistentSubList<E>,
    private var index: Int,
) : MutableListIterator<E> {
    private var lastIndex = -1
    private var expectedModCount = list.root.modCount

    override fun hasPrevious(): Boolean = index > 0
    override fun hasNext(): Boolean = index < list.length
    override fun previousIndex(): Int = index - 1
    override fun nextIndex(): Int = index

    override fun previous(): E {
        checkForComodification()
        if (index <= 0) throw NoSuchElementException()
        lastIndex = --index
        return list.backing[list.offset + lastIndex]
    }

    override fun next(): E {
        checkForComodification()
        if (index >= list.length) throw NoSuchElementException()
        lastIndex = index++
        return list.backing[list.offset + lastIndex]
    }

    override fun set(element: E) {
        checkForComodification()
        check(lastIndex != -1) { "Call next() or previous() before replacing element from the iterator." }
        list[lastIndex] = element
    }

    override fun add(element: E) {
        checkForComodification()
        list.add(index++, element)
        lastIndex = -1
        expectedModCount = list.root.modCount
    }

    override fun remove() {
        checkForComodification()
        check(lastIndex != -1) { "Call next() or previous() before removing element from the iterator." }
        list.removeAt(lastIndex)
        index = lastIndex
        lastIndex = -1
        expectedModCount = list.root.modCount
    }

    private fun checkForComodification() {
        if (list.root.modCount != expectedModCount) throw java.util.ConcurrentModificationException()
    }
}
