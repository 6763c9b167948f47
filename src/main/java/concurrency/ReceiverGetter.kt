/*
 * Returns the receiver's simple class name for selector 0 and the state holder's value for every
 * other selector.
 */
package concurrency

import r0.k2

/** Reads a property of the receiver: its class's simple name, or the value of a state holder. */
class ReceiverGetter(private val selector: Int, private val receiver: Any) {
    operator fun invoke(): Any? = get()

    fun get(): Any? = when (selector) {
        0 -> receiver.javaClass.simpleName
        1 -> (receiver as k2).value
        2 -> (receiver as k2).value
        else -> (receiver as k2).value
    }
}
