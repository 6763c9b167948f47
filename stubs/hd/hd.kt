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
