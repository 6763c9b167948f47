/*
 * Stand-in for Compose foundation under shrunk names (q0.*), a renderer: see
 * androidx/compose/foundation/foundation.kt. j0_2.a is a default value a CompositionLocal hands out.
 */
package q0

object j0_2 {
    @JvmField val a: Any = Any()
}

/** MotionSchemeKeyTokens */
enum class o_2 { FastSpatial, FastEffects }
