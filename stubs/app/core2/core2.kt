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

// an event receiver, a received event and the task that delivers one (kind 2),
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

// Firestore's watch-change bookkeeping and GrpcCallProvider's connectivity
// callbacks under the names CryptoParamsBuilder uses (Firestore is not served).

/** TargetState: responses still pending, document changes by key, whether any were recorded. */
class DatasetStore {
    @JvmField var pendingResponses: Int = 0
    @JvmField val documentChanges: java.util.HashMap<Any?, Any?> = java.util.HashMap()
    @JvmField var hasChanges: Boolean = false
}

/** The target metadata provider: targets by id, and the callbacks that resolve a target's keys. */
class TargetStore(@JvmField val targets: Any?, @JvmField val callbacks: Any?)

/**
 * Kind 1: the connectivity attempt timer fired (the timer is cleared); kind 2: the channel's state
 * changed, so it is looked at again.
 */
class ConnectivityCallback(
    private val owner: CryptoParamsBuilder,
    private val handle: channel.ChannelHandle,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 1) {
            logging.IconFactory.log(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed.")
            owner.ivSize = null
        } else {
            owner.onConnectivityChanged(handle)
        }
    }
}

/** The first step of a sequence: waits for its turn through awaitSequence. */
class SequencedCall(private val owner: CryptoParamsBuilder, private val sequence: Int, private val kind: Int) : futures.FutureSupplier {
    override fun call(): com.google.common.util.concurrent.ListenableFuture<*> = owner.awaitSequence(sequence)
}
