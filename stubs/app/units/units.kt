/*
 * Stand-in for Compose UI's IntSize equality under the readable internal name MultiActionTask uses
 * (app.units.IntSizes), a renderer: sizes are packed longs.
 */
package app.units

object IntSizes {
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = a == b
}
