/*
 * Stand-ins for lifecycle's shrunk names (androidx.lifecycle.a1_2, s0_2), served as AARs: each
 * hands on to the real lifecycle library. a1_2 is ViewModelProvider.Factory; s0_2 gathers the
 * view-tree owners and viewModelScope. Also lifecycle-process's ProcessLifecycleOwner (not in the
 * build) under the shrunk names TaskRunnable kind 3 uses: its counters and flags, and its registry,
 * whose d() hands on to the real LifecycleRegistry.handleLifecycleEvent; o_2 is the real
 * Lifecycle.Event.
 */
package androidx.lifecycle

import android.view.View

typealias o_2 = Lifecycle.Event

class i0_2 : LifecycleOwner {
    class Registry(@JvmField val registry: LifecycleRegistry) {
        fun d(event: Lifecycle.Event) = registry.handleLifecycleEvent(event)
    }

    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true
    @JvmField val f = Registry(LifecycleRegistry(this))
    override val lifecycle: Lifecycle get() = f.registry
}

/** ViewModelProvider.Factory. */
typealias a1_2 = ViewModelProvider.Factory

object s0_2 {
    /** findViewTreeLifecycleOwner */
    @JvmStatic fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    /** setViewTreeLifecycleOwner */
    @JvmStatic fun j(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
    /** findViewTreeViewModelStoreOwner */
    @JvmStatic fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
    /** viewModelScope */
    @JvmStatic fun h(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
