/*
 * Pairs window bounds, stored as an a_2, with a display density and gives the pair value equality.
 */
package app.window

import android.graphics.Rect
import p5.a_2

class WindowMetrics(
    @JvmField val _bounds: a_2,
    @JvmField val density: Float
) {

    /**
     * Wraps an Android Rect through a_2, so both constructors store bounds the same way.
     */
    constructor(bounds: Rect, density: Float) : this(a_2(bounds), density)

    /**
     * The bounds of the area associated with this `WindowMetrics`.
     */
    val bounds: Rect
        get() = Rect(_bounds.a, _bounds.b, _bounds.c, _bounds.d)

    /**
     * Two objects are equal only when they have the same runtime class, equal _bounds and equal
     * density. hashCode combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null -> false
            javaClass != other.javaClass -> false
            else -> {
                other as? WindowMetrics ?: return false
                if (_bounds != other._bounds) {
                    false
                } else density == other.density
            }
        }
    }

    override fun hashCode(): Int {
        var result = _bounds.hashCode()
        result = 31 * result + density.hashCode()
        return result
    }

    override fun toString(): String {
        return "WindowMetrics(_bounds=$_bounds, density=$density)"
    }

}
