/*
 * Stand-in for Compose UI text styles (androidx.compose.ui.text.style), a renderer: see
 * androidx/compose/runtime/runtime.kt. Small plain values.
 */
package androidx.compose.ui.text.style

enum class TextAlign { Left, Right, Center, Justify, Start, End, Unspecified }
enum class TextOverflow { Clip, Ellipsis, Visible }
class TextDecoration private constructor(val name: String) {
    companion object { val None = TextDecoration("None"); val Underline = TextDecoration("Underline"); val LineThrough = TextDecoration("LineThrough") }
}
