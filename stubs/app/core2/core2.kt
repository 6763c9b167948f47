/*
 * Stand-in for Firestore's stream plumbing under the names the app/core2 runnables use (Firebase is
 * not served): ChannelContext the channel's call provider (queue: its AsyncQueue), CallState the
 * observer a stream's gRPC listener reports to (holder: its stream; callbackExecutor: the
 * close-guarded runner, ScrollClamp; messageCount: messages received so far), ManagedStream the
 * stream itself (AbstractStream: worker queue, close count, start and open state, close, first/next
 * message). Plain; app.rpc names the same types for DispatchTask.
 */
package app.core2

import app.rpc.StreamState
import app.sort.RetryScheduler

class ChannelContext(@JvmField val queue: RetryScheduler)

class CallState(@JvmField val holder: Any?) {
    @JvmField var callbackExecutor: Any? = null
    @JvmField var messageCount: Int = 0
}

abstract class ManagedStream(@JvmField val workerQueue: RetryScheduler) {
    @JvmField var closeCount: Long = 0

    abstract fun isStarted(): Boolean

    abstract fun isOpen(): Boolean

    abstract fun close(state: StreamState, status: app.dispatch3.n1_2)

    abstract fun onFirst(message: Any?)

    abstract fun onNext(message: Any?)
}

// added for libfs: an event receiver, a received event and the task that delivers one (kind 2),
// as CursorConsumer's event kind queues it (a bundled library's event plumbing, not identified).
interface EventReceiver {
    fun onEvent(event: ReceivedEvent)
}

class ReceivedEvent(@JvmField val payload: Any?)

class DeliveryRunnable(
    @JvmField val kind: Int,
    @JvmField val receiver: EventReceiver,
    @JvmField val event: ReceivedEvent,
) : Runnable {
    override fun run() = receiver.onEvent(event)
}
