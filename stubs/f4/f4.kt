/*
 * Stand-in for f4, shrunk Compose UI names (a renderer: see androidx/compose/runtime/runtime.kt):
 * b_2 is a measured result whose a() gives its alignment lines, a_2 an animation frame callback,
 * which does nothing since nothing is drawn.
 */
package f4

interface b_2 {
    fun a(): Any?
}

class a_2(kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = Unit
}
