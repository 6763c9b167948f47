/*
 * Stand-in for vb.a_2, a merged no-argument lambda of the bundled libraries: kind 24 is the
 * unregister action of a network callback that never registered, so it does nothing.
 */
package vb

class a_2(private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = Unit
}
