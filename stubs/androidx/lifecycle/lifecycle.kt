/*
 * Stand-in for lifecycle-process's ProcessLifecycleOwner (not in the build) under the shrunk names
 * TaskRunnable kind 3 uses: its counters and flags, and its registry, whose d() hands on to the
 * real LifecycleRegistry.handleLifecycleEvent; o_2 is the real Lifecycle.Event.
 *
 * Stand-in for shrunk names the build gave androidx.lifecycle's own classes (served): a1_2 is
 * ViewModelProvider.Factory, s0_2 the view-tree and view-model helpers; each hands on to the real
 * library.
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
    /** ViewTreeLifecycleOwner.get(view). */
    @JvmStatic fun e(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()
    /** ViewTreeLifecycleOwner.set(view, owner). */
    @JvmStatic fun j(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)
    /** ViewTreeViewModelStoreOwner.get(view). */
    @JvmStatic fun f(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()
    /** ViewModel.viewModelScope. */
    @JvmStatic fun h(viewModel: ViewModel): kotlinx.coroutines.CoroutineScope = viewModel.viewModelScope
}
