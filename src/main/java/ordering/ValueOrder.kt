/*
 * Compares comparable values in natural order when direction is 0 and in reverse order for any
 * other direction.
 */
package ordering

/** Natural (direction 0) or reverse order of comparable values. */
class ValueOrder(private val direction: Int) : Comparator<Comparable<Any>> {
    override fun compare(left: Comparable<Any>, right: Comparable<Any>): Int = when (direction) {
        0 -> left.compareTo(right)
        else -> right.compareTo(left)
    }

    override fun reversed(): Comparator<Comparable<Any>> = when (direction) {
        // Reversing returns the shared opposite instance rather than building a new comparator.
        0 -> REVERSE
        else -> NATURAL
    }

    companion object {
        @JvmField
        val NATURAL = ValueOrder(0)

        @JvmField
        val REVERSE = ValueOrder(1)
    }
}
