/*
 * Stand-in for Compose UI dialogs (androidx.compose.ui.window), a renderer: see
 * androidx/compose/runtime/runtime.kt. A dialog composes its content in place.
 */
package androidx.compose.ui.window

import androidx.compose.runtime.Composable

class DialogProperties(val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true,
                       val usePlatformDefaultWidth: Boolean = true, val decorFitsSystemWindows: Boolean = true)

@Composable
fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) = content()
