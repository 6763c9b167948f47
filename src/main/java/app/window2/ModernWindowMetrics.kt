/*
 * Computes window metrics where both bounds and density come from the window manager's current
 * window metrics. computeMetrics picks which context supplies the window manager by whether it is
 * a UI context. getDensity2 offers a density-only lookup. The companion exposes two separately
 * constructed shared instances.
 */
package app.window2

import android.content.ContextWrapper
import android.view.WindowManager
import app.window.WindowMetrics

public class ModernWindowMetrics : DensityCompatHelper, WindowDensityProvider {
    override fun computeMetrics(
        wrapper: ContextWrapper,
        densityCompatHelper: DensityCompatHelper,
    ): WindowMetrics {
        val context = wrapper
        // Non-UI contexts have to go through the application context.
        val windowManager =
            if (context.isUiContext) context.getSystemService(WindowManager::class.java)!!
            else context.applicationContext.getSystemService(WindowManager::class.java)!!
        // currentWindowMetrics is fetched once for bounds and again for density, so the two values
        // come from two separate queries rather than one snapshot.
        val bounds = windowManager.currentWindowMetrics.bounds
        val density = windowManager.currentWindowMetrics.density
        return WindowMetrics(bounds, density)
    }

    /**
     * Unlike computeMetrics, this asks the wrapper itself for the window manager and does not
     * check isUiContext first.
     */
    override fun getDensity2(wrapper: ContextWrapper): Float {
        return wrapper.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.density
    }

    public companion object {
        @JvmField
        public val instance: ModernWindowMetrics = ModernWindowMetrics()

        @JvmField
        public val instanceAlt: ModernWindowMetrics = ModernWindowMetrics()
    }
}
