/*
 * Holds one mutable Int, starting at zero, printed with its hexadecimal hash.
 */
package app.dispatch

class MutableInt {
    var value: Int = 0

    override fun toString(): String {
        return "IntRef(element = $value)@${hashCode().toString(16)}"
    }
}
