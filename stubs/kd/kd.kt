/*
 * Stand-in for kd.b_2, the shrunk name of the Kotlin stdlib's CombinedContext (served, but internal
 * to the stdlib, so nothing outside it can reach it): an element and the context to its left, with
 * the stdlib's get/fold/minusKey behaviour. ReducerFunction kind 12 (CoroutineContext.plus's fold)
 * builds it as b_2(element, left). The other kd names it uses are pointed at kotlin.coroutines.
 */
package kd

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class b_2(@JvmField val element: CoroutineContext.Element, @JvmField val left: CoroutineContext) : CoroutineContext {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is b_2) cur = next else return next[key]
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> b_2(element, newLeft)
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is b_2 && fold(true) { same, e -> same && other[e.key] == e } &&
            other.fold(true) { same, e -> same && this[e.key] == e }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc, e -> if (acc.isEmpty()) e.toString() else "$acc, $e" } + "]"
}
