/*
 * Stand-in for n3.b_2, the shrunk name of androidx.core's Insets (served): the same four sides as
 * plain fields (a left, b top, c right, d bottom), made from the real Insets; e is Insets.NONE.
 */
package n3

class b_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    companion object {
        @JvmField val e = b_2(0, 0, 0, 0)
        @JvmStatic fun of(insets: androidx.core.graphics.Insets): b_2 =
            b_2(insets.left, insets.top, insets.right, insets.bottom)
    }
}
