/*
 * Stand-in for Compose UI pointer input (androidx.compose.ui.input.pointer), a renderer: see
 * androidx/compose/runtime/runtime.kt. No pointer events arrive; the handlers are kept, not run.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.Modifier

interface PointerInputScope
fun interface PointerInputEventHandler { suspend operator fun PointerInputScope.invoke() }
fun Modifier.pointerInput(key1: Any?, block: PointerInputEventHandler): Modifier = this
fun Modifier.pointerInput(vararg keys: Any?, block: PointerInputEventHandler): Modifier = this
