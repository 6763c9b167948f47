/*
 * Stand-in for hilt-navigation-compose (androidx.hilt.navigation.compose), a renderer: see
 * androidx/compose/runtime/runtime.kt. hiltViewModel asks the root host's view-model store owner
 * for the view model through that owner's default factory (the activity's own factory).
 */
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(viewModelStoreOwner: ViewModelStoreOwner = LocalViewModelStoreOwner.current, key: String? = null): VM =
    if (key == null) ViewModelProvider(viewModelStoreOwner)[VM::class.java] else ViewModelProvider(viewModelStoreOwner)[key, VM::class.java]
