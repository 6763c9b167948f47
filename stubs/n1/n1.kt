/*
 * Stand-in for Compose UI geometry under shrunk names (n1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. c_2 is Rect; e is intersect.
 */
package n1

data class c_2(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun e(other: c_2): c_2 =
        c_2(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
}
