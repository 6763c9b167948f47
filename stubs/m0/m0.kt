/*
 * Stand-in for m0.n0_2, a shrunk merged Compose callback (a renderer: see
 * androidx/compose/runtime/runtime.kt), used as a frame or draw block; nothing is drawn, so it does
 * nothing.
 */
package m0

class n0_2(kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
