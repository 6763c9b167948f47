/*
 * Stand-in for lifecycle-viewmodel-compose (androidx.lifecycle.viewmodel.compose), a renderer:
 * see androidx/compose/runtime/runtime.kt. The view-model store owner is the root host's owner.
 */
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object LocalViewModelStoreOwner {
    private val local: ProvidableCompositionLocal<ViewModelStoreOwner?> = staticCompositionLocalOf { null }
    /**
     * Unlike the library's nullable current, which stops at the view tree, this getter also tries
     * the view's context and throws instead of giving null.
     */
    val current: ViewModelStoreOwner
        @Composable get() = local.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
            ?: LocalView.current.context as? ViewModelStoreOwner ?: error("No ViewModelStoreOwner was provided")
}

@Composable
inline fun <reified VM : ViewModel> viewModel(viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current, key: String? = null): VM =
    if (key == null) ViewModelProvider(viewModelStoreOwner)[VM::class.java] else ViewModelProvider(viewModelStoreOwner)[key, VM::class.java]
