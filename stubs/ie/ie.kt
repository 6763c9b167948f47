/*
 * Stand-in for ie.t_2, a shrunk kotlinx.coroutines signal value (served library): a is the value
 * emitted to say "something changed"; Unit here.
 */
package ie

object t_2 {
    @JvmField val a: Any = Unit
}
