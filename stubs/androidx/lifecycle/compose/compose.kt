/*
 * Stand-in for lifecycle-runtime-compose (androidx.lifecycle.compose), a renderer: see
 * androidx/compose/runtime/runtime.kt. LocalLifecycleOwner is the root host's lifecycle owner;
 * collectAsStateWithLifecycle holds the current value and collects later ones while the
 * lifecycle is at least minActiveState.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    staticCompositionLocalOf { error("CompositionLocal LocalLifecycleOwner not present") }

@Composable
fun <T> StateFlow<T>.collectAsStateWithLifecycle(
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> = (this as Flow<T>).collectAsStateWithLifecycle(value, lifecycleOwner, minActiveState, context)

@Composable
fun <T> Flow<T>.collectAsStateWithLifecycle(
    initialValue: T,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    context: CoroutineContext = EmptyCoroutineContext,
): State<T> {
    // Compose builds this state with produceState, which is remembered; here each call makes a new
    // state that starts at initialValue.
    val state = mutableStateOf(initialValue)
    LaunchedEffect(this, lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            kotlinx.coroutines.withContext(context) { collect { state.value = it } }
        }
    }
    return state
}
