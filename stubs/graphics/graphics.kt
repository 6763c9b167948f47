/*
 * Stand-ins for Compose's Color and Shadow (Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt) under the names ValueDecoder kind 18 uses: plain values.
 */
package graphics

/** Color: its packed value. */
data class ColorValue(@JvmField val packedValue: Long) {
    companion object {
        /** Color.Unspecified: no components, the unspecified colour space (id 16). */
        const val UNSPECIFIED: Long = 16L
    }
}

object Colors {
    /** Color(argb: Int): the ARGB bits in the high 32 bits, the sRGB space (id 0) below. */
    @JvmStatic fun fromArgb(argb: Int): Long = argb.toLong() shl 32
}

/** Shadow: blur radius, packed color and packed offset. */
data class Shadow(@JvmField val blurRadius: Float, @JvmField val color: Long, @JvmField val offset: Long)
