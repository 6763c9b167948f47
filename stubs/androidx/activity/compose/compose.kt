/*
 * Stand-in for activity-compose (androidx.activity.compose), a renderer: see
 * androidx/compose/runtime/runtime.kt. setContent mounts a ComposeView as the activity's content;
 * BackHandler registers its callback with the activity's OnBackPressedDispatcher while the
 * composition lives; rememberLauncherForActivityResult registers with the activity's
 * ActivityResultRegistry.
 */
package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import java.util.UUID

private val DefaultActivityContentLayoutParams =
    ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

/**
 * The parent argument is ignored and no view-tree lifecycle or saved-state owners are set, unlike
 * activity-compose, which applies both.
 */
fun ComponentActivity.setContent(parent: Any? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) { existing.setContent(content); return }
    val view = ComposeView(this)
    view.setContent(content)
    setContentView(view, DefaultActivityContentLayoutParams)
}

private inline fun <reified T> Context.find(): T? {
    var c: Context? = this
    while (c != null) { if (c is T) return c; c = (c as? ContextWrapper)?.baseContext }
    return null
}

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val dispatcherOwner = LocalContext.current.find<OnBackPressedDispatcherOwner>()
        ?: error("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
    // A new callback is built on each recomposition, but only the first is registered, so later
    // enabled or onBack values never reach it, unlike activity-compose, which keeps the registered
    // callback current.
    val callback = object : OnBackPressedCallback(enabled) { override fun handleOnBackPressed() = onBack() }
    DisposableEffect(dispatcherOwner) {
        dispatcherOwner.onBackPressedDispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): ActivityResultLauncher<I> {
    val owner = LocalContext.current.find<ActivityResultRegistryOwner>()
        ?: error("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner")
    val launcher = owner.activityResultRegistry.register(UUID.randomUUID().toString(), contract) { onResult(it) }
    DisposableEffect(launcher) { onDispose { launcher.unregister() } }
    return launcher
}
