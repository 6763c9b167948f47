/*
 * Stand-in for Compose foundation's text-selection helper under a shrunk name in app.update, a
 * renderer (see androidx/compose/runtime/runtime.kt): t_2 holds the smart-selection inputs b and c
 * and, in f, what h.d_2.d made of them (UpdateCheckCoroutine kind 3 fills it).
 */
package app.update

class t_2(@JvmField val b: Any?, @JvmField val c: Any?) {
    @JvmField var f: Any? = null
}
