/*
 * Stand-in for Compose foundation under shrunk names (i0.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package i0

/** the owner of a disposable effect (SwitchLambda kind 14) */
open class c_2

/** a density holder (SwitchedLambda opcode 8): J turns a dp size into a packed size */
interface e_2 {
    fun J(size: f2.u_2): Long
}

// a composition local holder audio.ProviderFactory kind 17 initialises (a renderer)
object g_2 {
    @JvmField val a: r0.s_2? = null
}

/** the context-menu state g_2.a provides (BoundCallback kind 3); nothing provides one */
class f_2
