/*
 * Stand-in for Compose foundation's Android overscroll (its configuration, the effect and the
 * local that provides the configuration) under the names app.support.ParcelHelpers uses (Compose is
 * a renderer here, see androidx/compose/runtime/runtime.kt): nothing provides a configuration, so
 * lists get no effect.
 */
package app.overscroll

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

class OverscrollConfig(
    @JvmField val context: Context,
    @JvmField val density: app.unit.Density,
    @JvmField val glowColor: Long,
    @JvmField val drawPadding: app.spacing.PaddingSpec,
)

class OverscrollEffect(
    @JvmField val context: Context,
    @JvmField val density: app.unit.Density,
    @JvmField val glowColor: Long,
    @JvmField val drawPadding: app.spacing.PaddingSpec,
)

object OverscrollLocals {
    @JvmField val config: ProvidableCompositionLocal<OverscrollConfig?> = staticCompositionLocalOf { null }
}
