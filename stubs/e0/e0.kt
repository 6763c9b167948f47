/*
 * Stand-in for Compose foundation under shrunk names (e0.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. d_2 holds a callback d, g_2 the value it is handed
 * (SwitchedLambda opcode 9).
 */
package e0

class g_2 : AutoCloseable {
    /** closes the platform text input it holds (none here) */
    override fun close() {}
}

class d_2(@JvmField val d: (g_2) -> Unit)
