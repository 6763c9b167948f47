/*
 * Stand-in for Compose UI's pointer input under the names app.support.ParcelHelpers uses (Compose
 * is a renderer here, see androidx/compose/runtime/runtime.kt): a change of one pointer (positions
 * are Offsets packed as two floats, x high and y low), an event, the event passes, the awaiting
 * scope and its view configuration, which hands on to android.view.ViewConfiguration. No events
 * arrive under this renderer.
 */
package app.pointer

class PointerChange(
    @JvmField val id: Long,
    @JvmField val position: Long,
    @JvmField val previousPosition: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int,
) {
    /**
     * The full PointerInputChange shape app.dispatch2.TaggedAdapter builds: the
     * values this change keeps are handed on; uptimes, pressure, history, scroll delta and the rest
     * are not kept, as nothing reads them here.
     */
    constructor(
        id: Long, uptime: Long, position: Long, down: Boolean, pressure: Float, previousUptime: Long,
        previousPosition: Long, previousDown: Boolean, type: Int, history: List<*>?, scrollDelta: Long,
        originalPosition: Long, auxValue: Long, auxFlag: Boolean
    ) : this(id, position, previousPosition, down, previousDown, type)

    var isConsumed: Boolean = false
        private set

    fun consume() { isConsumed = true }
}

class PointerEvent(@JvmField val changes: List<PointerChange>, @JvmField val modifierFlags: Int)

object PointerEvents {
    @JvmStatic fun isChangedToUp(change: PointerChange): Boolean = !change.isConsumed && change.previousPressed && !change.pressed
    @JvmStatic fun isChangedToDown(change: PointerChange): Boolean = !change.isConsumed && !change.previousPressed && change.pressed
}

enum class PointerPass { Initial, Main, Final }

class ViewConfig(@JvmField val touchSlop: Float) {
    fun tapTimeout(): Long = android.view.ViewConfiguration.getTapTimeout().toLong()
    fun longPressTimeout(): Long = android.view.ViewConfiguration.getLongPressTimeout().toLong()
}

class PointerHandler(@JvmField var currentEvent: PointerEvent)

interface PointerScope {
    val handler: PointerHandler
    suspend fun awaitEvent(pass: PointerPass): PointerEvent
    fun viewConfiguration(): ViewConfig
    suspend fun withTimeoutOrNull(timeMillis: Long, block: suspend (PointerScope) -> Any?): Any? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis) { block(this@PointerScope) }
}

// PointerInputEventData and the state kept for a pointer that is down, as
// app.dispatch2.TaggedAdapter turns samples into changes.
class PointerSample(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val position: Long, @JvmField val screenPosition: Long,
    @JvmField val down: Boolean, @JvmField val pressure: Float, @JvmField val type: Int, @JvmField val history: List<*>?,
    @JvmField val scrollDelta: Long, @JvmField val originalPosition: Long, @JvmField val auxValue: Long, @JvmField val auxFlag: Boolean
)

/** The previous uptime, screen position and down state kept for a pointer. */
class CachedSize(@JvmField val uptime: Long, @JvmField val position: Long, @JvmField val down: Boolean)
