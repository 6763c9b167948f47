/*
 * Stand-in for Compose foundation layout under the facade names lowered code uses
 * (app.ui.layout.*), a renderer: see androidx/compose/foundation/layout/layout.kt. Weights,
 * insets and scroll states are plain values; nothing is measured.
 */
package app.ui.layout

import java.util.WeakHashMap

/** the layout-weight modifier */
class LayoutWeight(val weight: Float, val fill: Boolean) : h1.o_2, app.compose.ui.Modifier
/** the key of the layout modifier a scrolling column materializes */
class LocalKey internal constructor()

object LayoutModifiers {
    @JvmField val KEY = LocalKey()
    /** weight(modifier, weight) */
    @JvmStatic fun weight(modifier: Any?, weight: Float): LayoutWeight = LayoutWeight(weight, true)
}

/** ScrollState: holds its position */
class ScrollState(var value: Int)
object ScrollDefaults { @JvmField val DEFAULT: Any = "default" }
object ScrollStates {
    @JvmStatic fun rememberScrollState(defaults: Any?, alignment: Any?, composer: Any?, changed: Int) = ScrollState(0)
}

/** a pair of window-inset sides and the insets built from them */
class LayoutPair(val start: u.LayoutState, val end: u.LayoutState)
class LayoutBinding(val pair: LayoutPair, val sides: Int)
class LayoutSides(val start: u.LayoutState, val end: u.LayoutState)
object LayoutStates {
    /** the current window insets (system bars): none under this renderer */
    @JvmStatic fun current(composer: Any?) = LayoutSides(u.LayoutState("start"), u.LayoutState("end"))
}
object ScaffoldCache { @JvmField val CACHE = WeakHashMap<Any?, Any?>() }
