/*
 * Stand-in for Compose UI draw modifiers under shrunk names (w6.*), a renderer: nothing is drawn,
 * composition runs once.
 */
package w6

/** DrawResult: a its draw block (never run) */
class i_2(@JvmField val a: Any?) {
    /** the list of pending items it keeps (a s0.b_2) */
    @JvmField var a_3: Any? = null
}
