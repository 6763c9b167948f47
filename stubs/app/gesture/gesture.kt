/*
 * Stand-in for Compose foundation's gesture and drag internals under the names
 * app.coroutine.ScopedLambda uses, a renderer: see androidx/compose/runtime/runtime.kt. No input arrives, so
 * nothing is dragged; ScrollLogic and ScrollScope are app.coroutines' (the fling step's).
 * Offsets are packed as two floats (x high, y low).
 */
package app.gesture

import app.channels.EventSource
import app.pointer.PointerScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias ScrollLogic = app.coroutines.ScrollLogic
typealias ScrollScope = app.coroutines.ScrollScope

/** One drag event: its packed offset, its time and whether it ends the drag; merge adds two. */
class DragDelta(@JvmField val offset: Long, @JvmField val time: Long, @JvmField val isLast: Boolean) {
    fun merge(next: DragDelta): DragDelta {
        val x = Float.fromBits((offset ushr 32).toInt()) + Float.fromBits((next.offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt()) + Float.fromBits(next.offset.toInt())
        return DragDelta((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL), next.time, next.isLast)
    }
}

class DragDispatcher(
    @JvmField val logic: ScrollLogic,
    @JvmField val events: EventSource,
    @JvmField val tracker: app.velocity.VelocityTracker,
) {
    companion object {
        /** the next queued event, or null when none is waiting */
        @JvmStatic fun poll(events: EventSource): DragDelta? = events.channel.tryReceive().getOrNull() as DragDelta?
    }
}

interface GestureHandler

class GestureLoop(
    @JvmField val scope: app.concurrent.Scope,
    @JvmField val state: app.coroutine.GestureState,
    @JvmField val config: app.coroutine.GestureConfig,
    @JvmField val handler: GestureHandler,
    completion: Continuation<*>?,
) : suspend (PointerScope) -> Any? {
    override suspend fun invoke(pointer: PointerScope): Any? = Unit
}

object Gestures {
    /** runs the loop on the pointer scope (compiled form, with the caller's continuation) */
    @JvmStatic fun run(pointer: PointerScope, loop: suspend (PointerScope) -> Any?, continuation: Continuation<Any?>): Any? =
        suspend { loop(pointer) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The recomposer's run loop body: nothing recomposes here, so it returns at once. */
class RecomposeTask(
    @JvmField val block: app.runtime.RunnerBlock,
    @JvmField val context: app.platform.PlatformContext,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
