/*
 * Stand-in for Firestore's RemoteStore, its online-state tracker and connectivity states under the
 * names DispatchTask's opcodes 2 and 26 and TaskRunnable kinds 0, 1 and 20 use (Firestore is not
 * served).
 */
package app.firestore.remote

enum class ReachabilityState { REACHABLE, UNREACHABLE }

class OnlineStateTracker(@JvmField var onlineState: Any?) {
    @JvmField var timer: Any? = null
    @JvmField var state = 0
    fun warn(message: String) = app.log.Logger.log(2, "OnlineStateTracker", message)
    fun setState(value: Int) { state = value }
}

abstract class RemoteStore(@JvmField val onlineStateTracker: Any?) {
    @JvmField var networkEnabled = false
    abstract fun restartNetwork()
}

// Firestore's Datastore, transaction runner and function, and its abstract stream with the
// listener and task that open it, under the names TaskRunnable kinds 0 and 20 use.
class Datastore

class TransactionRunner(@JvmField val datastore: Any?)

fun interface TransactionFunction {
    fun apply(transaction: search.Transaction): Any?
}

class StreamObserver(@JvmField val stream: Any?)

class StreamTask(@JvmField val stream: RemoteStream, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class RemoteStream(@JvmField val queue: app.sort.RetryScheduler) {
    class Backoff {
        fun reset() {}
    }

    @JvmField var state: app.rpc.StreamState = app.rpc.StreamState.Initial
    @JvmField val backoff = Backoff()
    @JvmField var healthCheck: app.sort.Pending? = null

    companion object {
        @JvmField val HEALTH_CHECK_DELAY = 10_000L
    }
}
