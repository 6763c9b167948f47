/*
 * Computes window metrics from the system WindowManager. Bounds come from the current window
 * metrics, while density is read from the context's resource display metrics. getWindowBounds does
 * the same bounds lookup against an activity. The companion exposes two separately constructed
 * shared instances.
 */
package app.window2

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.WindowManager
import app.window.WindowMetrics

public class LegacyWindowMetrics : WindowMetricsCalculator, WindowDensityProvider {

    @Suppress("DEPRECATION")
    override fun computeMetrics(
        wrapper: ContextWrapper,
        densityCompatHelper: DensityCompatHelper,
    ): WindowMetrics {
        val windowManager = wrapper.getSystemService(WindowManager::class.java)!!
        // Density comes from resources rather than from the window metrics object that supplies
        // the bounds below, so the two values have different sources.
        val density = wrapper.resources.displayMetrics.density
        val bounds = windowManager.currentWindowMetrics.bounds
        return WindowMetrics(bounds, density)
    }

    override fun getWindowBounds(activity: Activity): Rect {
        val bounds = activity.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds
        return bounds
    }

    /**
     * instance and instanceAlt are two distinct objects, so identity comparisons between them fail
     * even though they behave alike.
     */
    public companion object {
        @JvmField
        public val instance: LegacyWindowMetrics = LegacyWindowMetrics()

        @JvmField
        public val instanceAlt: LegacyWindowMetrics = LegacyWindowMetrics()
    }
}
