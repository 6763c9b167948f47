/*
 * Stand-in for hd, the shrunk name of the Kotlin standard library's kotlin.collections (the
 * decompiled code calls it by shrunk names); each member hands on to the real library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package hd

/** kotlin.collections.EmptyList: a is its INSTANCE. */
object t_2 {
    @JvmField val a: List<Any?> = emptyList()
}

object n_2 {
    /** collectionSizeOrDefault: the size of a collection, else the default. */
    @JvmStatic
    fun g0(iterable: Iterable<*>, default: Int): Int = iterable.collectionSizeOrDefault(default)
}

/** kotlin.collections.EmptyMap: a is its INSTANCE. */
object u_2 {
    @JvmField val a: Map<Any?, Any?> = emptyMap()
}

/** kotlin.collections.ArrayDeque (final in the library): every call is handed on to one. */
class k_2<E> private constructor(private val deque: ArrayDeque<E>) : MutableList<E> by deque {
    constructor() : this(ArrayDeque())

    fun addFirst(element: E) = deque.addFirst(element)

    fun addLast(element: E) = deque.addLast(element)

    fun removeFirst(): E = deque.removeFirst()
}

/**
 * kotlin.collections.AbstractIterator under its shrunk member names (FileTreeWalker sets the
 * fields): a is the state (0 not ready, 1 ready, 2 done, 3 failed), b the next value, a() is
 * computeNext.
 */
abstract class b_2<T> : Iterator<T> {
    @JvmField var a: Int = 0
    @JvmField var b: Any? = null

    abstract fun a()

    override fun hasNext(): Boolean {
        check(a != 3)
        return when (a) {
            2 -> false
            1 -> true
            else -> {
                a = 3
                a()
                a == 1
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        a = 0
        return b as T
    }
}

/** removeAll(list, predicate) (SwitchedLambda opcode 19) */
object r_2 {
    @JvmStatic fun j0(list: MutableList<Any?>, predicate: (Any?) -> Boolean): Boolean = list.removeAll(predicate)
}

/** getValue(key, map) (SwitchedLambda's name map) */
object x_2 {
    @JvmStatic fun m0(key: Any?, map: Map<*, *>): Any? = (map as Map<Any?, Any?>).getValue(key)
}
