/*
 * Stand-ins for Compose's FontStyle, FontSynthesis and FontWeight (Compose is the renderer, see
 * androidx/compose/runtime/runtime.kt) under the names ValueDecoder's text savers use: plain
 * values.
 */
package font

data class Slant(@JvmField val value: Int)

data class Synthesis(@JvmField val value: Int)

data class Weight(@JvmField val weight: Int)
