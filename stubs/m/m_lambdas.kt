/*
 * Stand-in for Compose animation's AnimationVector1D under its shrunk name (m.l_2), a renderer:
 * see androidx/compose/animation/core/core.kt. Added beside m.kt (owned by the Compose stand-in)
 * for the merged lambdas of app/coroutine.
 */
package m

/** AnimationVector1D: a its value */
class l_2(@JvmField var a: Float)
