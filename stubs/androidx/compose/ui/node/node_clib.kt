/*
 * Stand-in for Compose UI's node names (androidx.compose.ui.node) that first-commit library files
 * use, a renderer: see androidx/compose/ui/ui.kt. ModifierNodeElement creates and updates its node;
 * invalidating a node's draw or measurement asks for nothing, as nothing is drawn or measured.
 */
package androidx.compose.ui.node

import androidx.compose.ui.Modifier

abstract class ModifierNodeElement<N : Modifier.Node> : Modifier.Element {
    abstract fun create(): N
    abstract fun update(node: N)
}

fun Modifier.Node.invalidateDraw() {}
fun Modifier.Node.invalidateMeasurement() {}
