/*
 * More Compose UI names under app.geometry (a renderer: nothing is laid out), as
 * app.dispatch2.TaggedAdapter's popup position names them: the layout direction (joined with the
 * one Compose stand-in's), IntRect's left and top, and IntOffset's packed value.
 */
package app.geometry

typealias Direction = androidx.compose.ui.unit.LayoutDirection

class IntBounds(@JvmField val left: Int, @JvmField val top: Int, @JvmField val right: Int, @JvmField val bottom: Int)

/** x in the high 32 bits, y in the low 32 bits. */
class PackedOffset(@JvmField val packed: Long)
