/*
 * Stand-in for Compose's Offset (Compose is the renderer, see androidx/compose/runtime/runtime.kt)
 * under the name ValueDecoder uses: x in the high and y in the low 32 bits of one value; plain.
 */
package geometry

data class PackedOffset(@JvmField val packedValue: Long)

// Compose's Offset arithmetic on packed values (x in the high, y in the low 32 bits) as
// ScrollClamp's touch-slop detector calls it: plus, minus, times a factor, distance from the origin.
object Offsets {
    private fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    private fun y(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())
    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @JvmStatic fun plus(a: Long, b: Long): Long = pack(x(a) + x(b), y(a) + y(b))
    @JvmStatic fun minus(a: Long, b: Long): Long = pack(x(a) - x(b), y(a) - y(b))
    @JvmStatic fun times(factor: Float, offset: Long): Long = pack(x(offset) * factor, y(offset) * factor)
    @JvmStatic fun getDistance(offset: Long): Float = kotlin.math.sqrt(x(offset) * x(offset) + y(offset) * y(offset))
}
