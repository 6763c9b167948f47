/*
 * Stand-ins for Compose's packed Velocity, IntRect and Density under the names Dispatcher uses;
 * Compose has one plain stand-in here. A velocity packs x in the high and y in the low 32 bits.
 */
package units

object PackedVelocity {
    @JvmStatic fun getX(packed: Long): Float = java.lang.Float.intBitsToFloat((packed ushr 32).toInt())
    @JvmStatic fun getY(packed: Long): Float = java.lang.Float.intBitsToFloat(packed.toInt())
    @JvmStatic fun format(packed: Long): String = "(" + getX(packed) + ", " + getY(packed) + ") px/sec"
}

class PixelBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

class ScreenDensity(@JvmField val density: Float)

/** Compose's Density under the name MultiHolder uses (Compose is the renderer): plain. */
class DensityScale(@JvmField val density: Float = 1f, @JvmField val fontScale: Float = 1f)

/** Compose's TextUnit under the name ValueDecoder uses: its packed value (Compose is the renderer): plain. */
data class TextSize(@JvmField val packedValue: Long) {
    companion object {
        /** TextUnit.Unspecified: unit type 0 and the bits of Float.NaN. */
        const val UNSPECIFIED: Long = 0x7fc00000L
    }
}

/** Compose's TextUnitType under the name ValueDecoder uses: its packed value (Compose is the renderer): plain. */
data class TextSizeType(@JvmField val packedValue: Long)
