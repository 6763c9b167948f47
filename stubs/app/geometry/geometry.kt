/*
 * Stand-in for Compose UI's Rect under the readable internal name MultiActionTask uses
 * (app.geometry.Bounds), a renderer: nothing is drawn.
 */
package app.geometry

class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** Moves by an Offset packed as two floats (x high, y low). */
    fun translate(offset: Long): Bounds {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(left + x, top + y, right + x, bottom + y)
    }

    companion object {
        /** Rect.Zero */
        @JvmField val EMPTY = Bounds(0f, 0f, 0f, 0f)
    }
}
