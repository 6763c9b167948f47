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
