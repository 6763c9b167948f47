/*
 * Stand-in for Compose foundation under shrunk names (q.*), a renderer: see
 * androidx/compose/foundation/foundation.kt. u0_2.a is a default distance (dp) a CompositionLocal
 * hands out.
 */
package q

object u0_2 {
    @JvmField val a: Float = 0f
}
