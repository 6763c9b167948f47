/*
 * Stand-in for Compose UI graphics under shrunk names (o1.*), a renderer: see
 * androidx/compose/ui/graphics/graphics.kt. Lowered code passes colours as longs holding ARGB
 * bits; z_2 converts them, s_2 boxes one, o0_2 is Shape.
 */
package o1

/** Shape */
interface o0_2 : androidx.compose.ui.graphics.Shape

/** Color, boxed */
class s_2(@JvmField val a: Long) {
    companion object {
        /** Color.Black */
        @JvmField val c: Long = 0xFF000000L
    }
}

/** ColorKt */
object z_2 {
    /** Color(argb int) */
    @JvmStatic fun c(color: Int): Long = color.toLong() and 0xFFFFFFFFL
    /** Color(argb long) */
    @JvmStatic fun d(color: Long): Long = color and 0xFFFFFFFFL
    /** Color.toArgb() */
    @JvmStatic fun A(color: Long): Int = color.toInt()
    /** RectangleShape */
    @JvmField val b: o0_2 = object : o0_2 { override fun toString() = "RectangleShape" }
}
