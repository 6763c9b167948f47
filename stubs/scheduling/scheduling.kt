/*
 * Stand-ins for Firestore's async queue, timer ids and exponential backoff under the names
 * DocumentSyncTask's transaction branch gives them (Firebase is not served here). Plain: nothing
 * is scheduled. Also datatransport's default scheduler (below).
 */
package scheduling

class WorkQueue

enum class TimerKind { RETRY_TRANSACTION }

class Backoff(queue: WorkQueue, timer: TimerKind, initialDelayMs: Long, maxDelayMs: Long) {
    fun schedule(step: Runnable) {}
}

// datatransport's default scheduler under the name BackgroundTask kind 1 uses (not served here):
// its backend registry, its guard and its logger.
class EventScheduler(@JvmField val backends: Backends, @JvmField val guard: Any?) {
    fun interface Backends {
        fun find(name: String): Any?
    }

    companion object {
        @JvmField val logger: java.util.logging.Logger = java.util.logging.Logger.getLogger("DefaultScheduler")
    }
}

// A bundled library's job-and-handle holder and two refreshable views under the names TaskRunnable
// kinds 15 to 17 use (not served under these names).
class CancellationHolder {
    @JvmField var job: CancellableJob? = null
    @JvmField var handle: Any? = null
}

interface CancellableJob {
    val state: Any?
    fun cancel()
}

fun interface RefreshablePanel {
    fun refresh()
}

fun interface RefreshableView {
    fun refresh()
}

/** The datatransport scheduler under the name MultiHolder uses (not served): runs jobs on its executor. */
class QueueScheduler(@JvmField val executor: java.util.concurrent.Executor)
