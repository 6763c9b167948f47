/*
 * Stand-in for app.pipeline.a0_2, the shrunk name of androidx.core's WindowInsetsControllerCompat
 * implementation (served): each member hands on to the real WindowInsetsControllerCompat. The rest
 * of app.pipeline is Firestore's decompiled code in src/main/java.
 */
package app.pipeline

import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

abstract class a0_2(window: Window, keyboard: lc.k_2) {
    private val controller = WindowInsetsControllerCompat(window, keyboard.view)

    /** setAppearanceLightStatusBars */
    fun M(light: Boolean) { controller.isAppearanceLightStatusBars = light }
    /** setAppearanceLightNavigationBars */
    fun L(light: Boolean) { controller.isAppearanceLightNavigationBars = light }
    /** show(Type.systemBars()), the one argument the app passes (its bars are coloured, so shown) */
    fun S() = controller.show(WindowInsetsCompat.Type.systemBars())
    /** setSystemBarsBehavior(BEHAVIOR_DEFAULT), the one argument the app passes */
    fun D() { controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT }
}
