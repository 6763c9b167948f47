/*
 * Stand-ins for Firestore's async queue, timer ids and exponential backoff under the names
 * DocumentSyncTask's transaction branch gives them (Firebase is not served here). Plain: nothing
 * is scheduled.
 */
package scheduling

class WorkQueue

enum class TimerKind { RETRY_TRANSACTION }

class Backoff(queue: WorkQueue, timer: TimerKind, initialDelayMs: Long, maxDelayMs: Long) {
    fun schedule(step: Runnable) {}
}
