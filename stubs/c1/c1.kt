/*
 * Stand-in for a Compose UI composition local and its default under shrunk names (c1.*), a
 * renderer: see androidx/compose/runtime/runtime.kt. audio.ProviderFactory kind 10 initialises b_2
 * and hands out a_2.a.
 */
package c1

object b_2 {
    @JvmField val a: r0.l2_2 = r0.l2_2()
}

object a_2 {
    @JvmField val a: Any = Any()
}
