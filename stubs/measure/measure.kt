/*
 * Stand-in for Compose's TextUnit packing (Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt) under the name ValueDecoder kind 26 uses: the unit type in
 * the high and the float bits in the low 32 bits.
 */
package measure

object TextUnits {
    @JvmStatic fun pack(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xffffffffL)
}
