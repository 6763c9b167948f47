/*
 * Stand-in for Compose runtime's MutableVector under a shrunk name (s0.b_2), a renderer: see
 * androidx/compose/runtime/runtime.kt. a is the backing array, c the size, a(index, element)
 * inserts.
 */
package s0

class b_2 {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var c: Int = 0

    fun a(index: Int, element: Any?) {
        if (c == a.size) a = a.copyOf(c * 2)
        System.arraycopy(a, index, a, index + 1, c - index)
        a[index] = element
        c++
    }

    /** remove(element), as ActionLambda kind 7 calls it */
    fun k(element: Any?): Boolean = remove(element)

    /** add(element) at the end */
    fun b(element: Any?) { a(c, element) }

    fun remove(element: Any?): Boolean {
        val index = (0 until c).firstOrNull { a[it] == element } ?: return false
        System.arraycopy(a, index + 1, a, index, c - index - 1)
        a[--c] = null
        return true
    }
}
