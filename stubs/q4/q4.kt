/*
 * Stand-in for a Compose CompositionLocal default under a shrunk name (q4.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. a_2.a is a provided value whose local gives null.
 */
package q4

object a_2 {
    @JvmField val a: r0.s_2 = r0.s_2(r0.l2_2(), null)
}
