/*
 * Stand-ins for Compose UI's pointer input records under the names app.dispatch2.TaggedAdapter uses
 * (a renderer: no pointer events arrive): a raw pointer sample, the change made from it and the
 * state kept for a pointer that is down. Positions are packed offsets.
 */
package app.pointer

/** PointerInputEventData. */
class PointerSample(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val position: Long, @JvmField val screenPosition: Long,
    @JvmField val down: Boolean, @JvmField val pressure: Float, @JvmField val type: Int, @JvmField val history: List<*>?,
    @JvmField val scrollDelta: Long, @JvmField val originalPosition: Long, @JvmField val auxValue: Long, @JvmField val auxFlag: Boolean
)

/** PointerInputChange. */
class PointerChange(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val position: Long, @JvmField val down: Boolean,
    @JvmField val pressure: Float, @JvmField val previousUptime: Long, @JvmField val previousPosition: Long,
    @JvmField val previousDown: Boolean, @JvmField val type: Int, @JvmField val history: List<*>?,
    @JvmField val scrollDelta: Long, @JvmField val originalPosition: Long, @JvmField val auxValue: Long, @JvmField val auxFlag: Boolean
)

/** The previous uptime, screen position and down state kept for a pointer. */
class CachedSize(@JvmField val uptime: Long, @JvmField val position: Long, @JvmField val down: Boolean)
