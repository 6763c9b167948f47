/*
 * Stand-in for Compose foundation's LazyListState and the restart block of a lazy column under the
 * names app.support.ParcelHelpers uses; the restart block keeps the arguments it was made with (Compose is a renderer here, see
 * androidx/compose/runtime/runtime.kt). The saver is the shrunk merged class og; nothing is saved
 * under this renderer.
 */
package app.lazylist

import com.google.android.gms.internal.measurement.og

class ListState {
    companion object {
        @JvmField val saver: og = og(0, null, null)
    }
}

class ListRestart(
    @JvmField val modifier: app.ui.ModifierChain,
    @JvmField val state: ListState,
    @JvmField val contentPadding: app.spacing.PaddingSpec,
    @JvmField val arrangement: app.spacing.ArrangementSpec,
    @JvmField val alignment: app.ui.HorizontalAlignment,
    @JvmField val flingBehavior: app.gestures.FlingBehaviorSpec,
    @JvmField val userScrollEnabled: Boolean,
    @JvmField val overscrollEffect: app.overscroll.OverscrollEffect?,
    @JvmField val content: (Any?) -> Any?,
    @JvmField val changed: Int,
)
