/*
 * Stand-in for Compose UI geometry under shrunk names (n1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. c_2 is Rect; e is intersect. d_2 is RoundRect, e_2 a packed Size
 * (e_2.b its smaller side). b_2 is Offset, its two floats packed in a.
 */
package n1

data class c_2(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val a: Float get() = left
    val b: Float get() = top
    val c: Float get() = right
    val d: Float get() = bottom

    fun e(other: c_2): c_2 =
        c_2(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
}

/** RoundRect(left, top, right, bottom, corner radii e, f, g, h as packed longs): b() width, a() height */
class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float,
          @JvmField val e: Long, @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long) {
    fun b(): Float = c - a
    fun a(): Float = d - b
}

/** Size: a holds width and height as two packed floats; SizeKt's b is minDimension of a packed size */
class e_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun b(size: Long): Float =
            Math.min(Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt()))
    }
}

/** Offset: a holds x and y as two packed floats */
class b_2(@JvmField val a: Long) {
    companion object {
        /** times(offset, scale) */
        @JvmStatic fun f(scale: Float, offset: Long): Long = pack(Float.fromBits((offset shr 32).toInt()) * scale, Float.fromBits(offset.toInt()) * scale)
        /** copy with defaults: mask 1 keeps x and sets y to value, mask 2 keeps y and sets x to value */
        @JvmStatic fun a(offset: Long, value: Float, mask: Int): Long =
            if (mask and 1 != 0) pack(Float.fromBits((offset shr 32).toInt()), value) else pack(value, Float.fromBits(offset.toInt()))
        private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        /** plus: the two packed offsets added */
        @JvmStatic fun e(offset: Long, other: Long): Long {
            val x = Float.fromBits((offset shr 32).toInt()) + Float.fromBits((other shr 32).toInt())
            val y = Float.fromBits(offset.toInt()) + Float.fromBits(other.toInt())
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
