/*
 * Stand-in for Compose UI's IntSize equality under the readable internal name MultiActionTask uses
 * (app.units.IntSizes), a renderer: sizes are packed longs.
 */
package app.units

object IntSizes {
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = a == b
}

/** Offset, boxed, as FunctionDispatcher casts to it: packedValue holds x and y as two floats */
class IntOffsetValue(val packedValue: Long)
