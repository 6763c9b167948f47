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

// Compose UI's Offset arithmetic on packed offsets (x high, y low), as app.support.ParcelHelpers
// uses it: minus subtracts component-wise, distance is the length.
object OffsetMath {
    @JvmStatic fun minus(a: Long, b: Long): Long {
        val x = Float.fromBits((a ushr 32).toInt()) - Float.fromBits((b ushr 32).toInt())
        val y = Float.fromBits(a.toInt()) - Float.fromBits(b.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    @JvmStatic fun distance(offset: Long): Float {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return kotlin.math.sqrt(x * x + y * y)
    }
}

// Compose UI's Rect under the name app.coroutine.ScopedLambda uses: Bounds.
typealias Rect = Bounds
