/*
 * Stand-in for Compose UI's focusable modifier node under the name DispatchingFunction kind 3
 * casts to (Compose is a renderer here, see androidx/compose/runtime/runtime.kt).
 */
package app.ui

class FocusableNode(val target: Any?)

// Compose UI's Modifier (the stand-in's own), a horizontal alignment and Alignment.Start, as
// app.support.ParcelHelpers uses them.
typealias ModifierChain = androidx.compose.ui.Modifier

interface HorizontalAlignment

object Alignments {
    @JvmField val start: HorizontalAlignment = object : HorizontalAlignment {}
}
