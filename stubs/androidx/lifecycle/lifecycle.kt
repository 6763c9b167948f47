/*
 * Stand-in for shrunk names the build gave androidx.lifecycle's own classes (served): a1_2 is
 * ViewModelProvider.Factory, s0_2 the view-tree and view-model helpers; each hands on to the real
 * library.
 */
package androidx.lifecycle

import android.view.View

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
