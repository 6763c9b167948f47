/*
 * Stand-in for Compose UI key input under shrunk names (z1.*), a renderer: see
 * androidx/compose/runtime/runtime.kt. b_2 is Compose's KeyEvent over the platform event (a),
 * d_2.c its type (KeyEventType: 1 key up, 2 key down, 0 any other).
 */
package z1

class b_2(@JvmField val a: android.view.KeyEvent)

object d_2 {
    @JvmStatic fun c(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
