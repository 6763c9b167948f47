/*
 * Stand-ins for three androidx.window interfaces that app.window2's metrics calculators implement
 * under decompiled names (androidx.window is served, but keeps its bounds and density helpers
 * internal): computing a context's window metrics, an activity's window bounds, and a context's
 * density. Only the members those calculators override.
 */
package app.window2

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Rect
import app.window.WindowMetrics

interface WindowDensityProvider {
    fun computeMetrics(wrapper: ContextWrapper, densityCompatHelper: DensityCompatHelper): WindowMetrics
}

interface WindowMetricsCalculator {
    fun getWindowBounds(activity: Activity): Rect
}

interface DensityCompatHelper {
    fun getDensity2(wrapper: ContextWrapper): Float
}
