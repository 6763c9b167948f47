/*
 * Stand-in for datatransport's synchronization guard under the name BackgroundTask kind 1 runs its
 * store action in (Google datatransport is not served here).
 */
package persistence

fun interface EventStore {
    fun runLocked(action: Any?): Any?
}
