/*
 * Stand-in for Compose foundation's bring-into-view scrolling under the readable internal names
 * MultiActionTask kinds 4 and 14 use (app.foundation.*), a renderer: nothing is drawn or scrolled.
 * Only the members called.
 */
package app.foundation

import app.geometry.Bounds

object ScrollDefaults {
    /** IntSize.Zero-like marker of a viewport not yet placed. */
    @JvmField val UNPLACED: Long = Long.MIN_VALUE
}

/** A bring-into-view request: its bounds now and who waits for it. */
class ViewRequest(@JvmField val currentBounds: () -> Any?, @JvmField val continuation: Resumer)

/** The waiting side of a request, resumed with Unit. */
fun interface Resumer {
    fun resumeWith(value: Any?)
}

class RequestQueue {
    @JvmField val requests: Any = app.collection.ObjectVector()
}

/** The scroll animation spec. */
class ScrollSpec

/** Carries the computed delta back to the caller. */
class ScrollRequest {
    @JvmField var scrollDelta: Float = 0f
}

class ScrollIntoViewNode(@JvmField val focusedChildBounds: () -> Any? = { null }) {
    @JvmField val requestQueue = RequestQueue()
    @JvmField var trackingFocusedChild: Boolean = false
    /** Viewport size and relocation offset: nothing is placed, so bounds stay where they are. */
    @JvmField var viewportSize: Long = ScrollDefaults.UNPLACED
    fun containerSize(): Long = viewportSize
    fun relocationOffset(bounds: Bounds, containerSize: Long, unused: Long): Long = 0L

    companion object {
        /** Nothing is drawn, so every request counts as visible. */
        @JvmStatic fun isFullyVisible(node: ScrollIntoViewNode, bounds: Bounds, size: Long, offset: Long, mask: Int): Boolean = true
        /** Nothing scrolls. */
        @JvmStatic fun computeScrollDelta(node: ScrollIntoViewNode, spec: ScrollSpec, size: Long): Float = 0f
    }
}

// The gesture node and its press step under the names FunctionDispatcher uses: no pointer input
// arrives, so no gesture starts.
/** what a gesture node's coroutines run in: its coroutine scope */
fun interface GestureHost {
    fun coroutineScope(): kotlinx.coroutines.CoroutineScope
}
/** a clickable's gesture node: host runs its coroutines */
open class GestureNode(@JvmField val host: GestureHost) : h1.n_2()
/** the press step launched at a packed offset, by kind (1 and 2 a tap's two handlers): nothing is pressed */
class GestureAction(@JvmField val node: GestureNode, @JvmField val offset: Long, completion: kotlin.coroutines.Continuation<*>?,
                    private val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}
