/*
 * Stand-in for Compose's Offset (Compose is the renderer, see androidx/compose/runtime/runtime.kt)
 * under the name ValueDecoder uses: x in the high and y in the low 32 bits of one value; plain.
 */
package geometry

data class PackedOffset(@JvmField val packedValue: Long)
