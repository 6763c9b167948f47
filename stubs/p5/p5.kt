/*
 * Stand-in for p5.a_2, the shrunk androidx.window Bounds (left a, top b, right c, bottom d), which
 * androidx.window keeps internal: a value with equality over the four edges.
 */
package p5

import android.graphics.Rect

data class a_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)
}
