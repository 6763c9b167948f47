/*
 * Stand-ins for s3.x0_2/y0_2/z0_2, the shrunk names of androidx.core's WindowInsetsControllerCompat
 * implementations for API 20-29, 30-34 and 35+ (served). The real WindowInsetsControllerCompat
 * picks its implementation by API level itself, so all three hand on to it through
 * app.pipeline.a0_2. w0_2 is WindowInsetsCompat: its a (the implementation) hands on to the real
 * one's getInsets (h) and isVisible (t).
 */
package s3

import android.view.Window

class x0_2(window: Window, keyboard: lc.k_2) : app.pipeline.a0_2(window, keyboard)
class y0_2(window: Window, keyboard: lc.k_2) : app.pipeline.a0_2(window, keyboard)
class z0_2(window: Window, keyboard: lc.k_2) : app.pipeline.a0_2(window, keyboard)

/** WindowInsetsCompat */
class w0_2(compat: androidx.core.view.WindowInsetsCompat) {
    @JvmField val a = Impl(compat)

    class Impl(private val compat: androidx.core.view.WindowInsetsCompat) {
        fun h(type: Int): n3.b_2 = n3.b_2.of(compat.getInsets(type))
        fun t(type: Int): Boolean = compat.isVisible(type)
    }
}
