/*
 * Stand-in for Compose UI semantics (androidx.compose.ui.semantics), a renderer: see
 * androidx/compose/runtime/runtime.kt. The semantics block is not run; properties are no-ops.
 */
package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

interface SemanticsPropertyReceiver
var SemanticsPropertyReceiver.contentDescription: String
    get() = ""
    set(value) {}
fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier = this
fun Modifier.clearAndSetSemantics(properties: SemanticsPropertyReceiver.() -> Unit): Modifier = this
