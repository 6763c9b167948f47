/*
 * Stand-in for Firestore's AsyncQueue, its timer ids and delayed tasks under the names BackoffRetry
 * and TaskRunnable use (Firestore is not served). schedule hands on to a ScheduledExecutorService.
 */
package app.sort

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

enum class RetryExecutor { HEALTH_CHECK_TIMEOUT, INDEX_BACKFILL, GARBAGE_COLLECTION, CONNECTIVITY_ATTEMPT_TIMER }

class RetryScheduler(private val service: ScheduledExecutorService) {
    @JvmField val executor: Executor = service

    fun verify() {}

    // the same queue under the names the stream plumbing uses (app/core2):
    // verifyIsCurrentThread checks like verify, a_3 is the executor, c panics (rethrows on the main
    // thread, as Firestore's AsyncQueue does).
    fun verifyIsCurrentThread() = verify()

    @JvmField val a_3: Executor = service

    fun c(error: Throwable) {
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            throw RuntimeException("Internal error in Cloud Firestore.", error)
        }
    }

    fun schedule(id: RetryExecutor, delayMs: Long, task: Runnable): Pending {
        val pending = Pending(this, task)
        pending.scheduledFuture = service.schedule({ pending.task.run() }, delayMs, TimeUnit.MILLISECONDS)
        return pending
    }
}

class Pending(@JvmField val queue: RetryScheduler, @JvmField val task: Runnable) {
    @JvmField var scheduledFuture: ScheduledFuture<*>? = null

    fun markDone() { scheduledFuture = null }

    fun cancel() {
        scheduledFuture?.cancel(false)
        markDone()
    }
}

// Firestore's direct executor under the name AuthTokenProvider continues its token task on.
object TaskExecutors {
    @JvmField val executor: Executor = Executor { it.run() }
}
