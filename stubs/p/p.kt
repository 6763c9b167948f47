/*
 * Stand-in for Compose foundation's context menu under shrunk names (p.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. d_2 is the menu's colours, e_2 the menu scope: a holds the
 * items the menu's builder added, a(colors, composer, changed) composes each. Nothing is drawn.
 */
package p

class d_2

class e_2 {
    @JvmField val a: MutableList<Any?> = ArrayList()

    @Suppress("UNCHECKED_CAST")
    fun a(colors: d_2, composer: Any?, changed: Int) {
        for (item in a) (item as Function3<Any?, Any?, Any?, Any?>).invoke(colors, composer, 0)
    }
}
