/*
 * Stand-ins for lifecycle's shrunk names (androidx.lifecycle.a1_2, s0_2), served as AARs: each
 * hands on to the real lifecycle library. a1_2 is ViewModelProvider.Factory; s0_2 gathers the
 * view-tree owners and viewModelScope.
 */
package androidx.lifecycle

import android.view.View

/** ViewModelProvider.Factory */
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
