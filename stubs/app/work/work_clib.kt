/*
 * A Compose name under app.work (a renderer: see androidx/compose/runtime/runtime.kt), as
 * FloatStateAdapter names it: f0_2 supplies a float read again on every call.
 */
package app.work

/** a float producer */
fun interface f0_2 {
    operator fun invoke(): Float
}
