/*
 * Stand-in for Compose saveable state (androidx.compose.runtime.saveable), a renderer: see
 * androidx/compose/runtime/runtime.kt. Composition runs once, so rememberSaveable computes its
 * value like remember, and a SaveableStateHolder composes the content it is given.
 */
package androidx.compose.runtime.saveable

import androidx.compose.runtime.Composable

@Composable
inline fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Any? = null, key: String? = null, init: () -> T): T = init()

interface SaveableStateHolder {
    @Composable fun SaveableStateProvider(key: Any, content: @Composable () -> Unit)
    fun removeState(key: Any)
}
@Composable
fun rememberSaveableStateHolder(): SaveableStateHolder = object : SaveableStateHolder {
    @Composable override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) = content()
    override fun removeState(key: Any) {}
}
