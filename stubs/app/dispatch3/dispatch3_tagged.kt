/*
 * Stand-ins under the names app.dispatch2.TaggedAdapter uses in app.dispatch3 (not served under
 * these names): Compose's draw context as a draw scope sees it (a renderer: the transform only
 * keeps its numbers, nothing is drawn), and the event source, span list and default checks of a
 * bundled library's list transform.
 */
package app.dispatch3

/** DrawContext: the packed size (float bits of width high, height low) and the transform. */
class DrawScope(private var packedSize: Long = 0L) {
    /** DrawTransform: translations, rotation and scale applied to later drawing. */
    class Transform {
        @JvmField var translateX = 0f
        @JvmField var translateY = 0f
        @JvmField var rotation = 0f
        @JvmField var scaleX = 1f
        @JvmField var scaleY = 1f

        fun translate(dx: Float, dy: Float) { translateX += dx; translateY += dy }
        fun rotate(degrees: Float) { rotation += degrees }
        fun scale(sx: Float, sy: Float) { scaleX *= sx; scaleY *= sy }
    }

    private val transform = Transform()

    fun transform(): Transform = transform
    fun size(): Long = packedSize
    fun setSize(size: Long) { packedSize = size }
}

class EventSource

class SpanList

/** The inherited checks, which the adapter runs before its own; they check nothing here. */
interface Transformable {
    fun assertNoRemainingItems(source: EventSource?, items: List<*>?, otherItems: List<*>?) {}
    fun assertNoRemainingItemsAt(source: EventSource?, time: Long, items: List<*>?, otherItems: List<*>?) {}
}
