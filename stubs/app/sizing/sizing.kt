/*
 * Stand-in for the hash-capacity helper (Guava's Maps.capacity form) under the name DispatchTask
 * calls (not served under this name).
 */
package app.sizing

object ByteUtils {
    @JvmStatic
    fun size(expected: Int): Int = if (expected < 3) expected + 1 else ((expected / 0.75f) + 1f).toInt()
}
