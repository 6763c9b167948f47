/*
 * Stand-ins for two Compose UI names that the shrunk build put in package keyset (the rest of
 * keyset is Tink's decompiled code in src/main/java), a renderer: see
 * androidx/compose/ui/platform/platform.kt. m_2 is a view-backed node (g() its owner, b its view);
 * d_2.b applies an API 34 view setting from the owner to the view, which changes nothing here since
 * nothing is drawn.
 */
package keyset

class m_2(private val owner: Any?, @JvmField val b: Any?) {
    fun g(): Any? = owner
}

object d_2 {
    @JvmStatic fun b(owner: Any?, view: android.view.View) {}
}
