/*
 * Stand-in for Compose UI's content-capture manager and its events under the names TaskRunnable
 * kind 12 uses, a renderer: see androidx/compose/runtime/runtime.kt. No semantics tree exists, so
 * nothing is captured.
 */
package capture

import app.lifecycle.Density

enum class CaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

class CaptureEvent(@JvmField val id: Int, @JvmField val timestamp: Long, @JvmField val type: CaptureEventType, @JvmField val structure: Any?)

class IdSet(@JvmField val elements: IntArray, @JvmField val metadata: LongArray)

fun interface EventChannel {
    fun offer(value: Any?): Boolean
}

abstract class ContentCaptureManager(@JvmField val view: Density) {
    @JvmField var previousIds = IdSet(IntArray(0), LongArray(0))
    @JvmField var previousRoot: Any? = null
    @JvmField val pendingEvents: MutableList<CaptureEvent> = ArrayList()
    @JvmField var eventTime = 0L
    @JvmField var checkingForChanges = false
    @JvmField val eventChannel = EventChannel { true }
    abstract fun isEnabled(): Boolean
    abstract fun currentNodes(): Map<Int, Any?>
    abstract fun sendAppearEvents(root: Any?, previous: Any?)
    abstract fun updateNodes(nodes: Map<Int, Any?>)
    abstract fun updateSemanticsCopy()
}
