/*
 * Stand-in for Compose's popup and toolbar-item holders under the names ResumableTask kinds 3 and
 * 5 use (Compose is a renderer here, see androidx/compose/runtime/runtime.kt): the host's active
 * request and the request's result.
 */
package app.popup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred

class MenuItems(val items: List<Any?>)

class PopupRequest {
    val result = CompletableDeferred<Any?>()
}

class PopupHost {
    val activeRequest: MutableState<PopupRequest?> = mutableStateOf(null)
}
