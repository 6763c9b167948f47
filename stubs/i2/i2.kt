/*
 * Stand-in for Compose UI under shrunk names (i2.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. Only the type a node's suspending step receives.
 */
package i2

open class q0_2

/** the composition locals of Compose UI: b is the one kind 9 reads */
object j0_2 {
    @JvmField val b: Any = Any()
}
