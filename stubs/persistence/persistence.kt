/*
 * Stand-in for datatransport's synchronization guard under the name BackgroundTask kind 1 runs its
 * store action in, and Firestore's persistence types TaskRunnable uses (neither is served here).
 */
package persistence

fun interface EventStore {
    fun runLocked(action: Any?): Any?
}

// Firestore's SQLite persistence, garbage collector and index backfiller under the names
// TaskRunnable kinds 21 to 23 use (Firestore is not served).
interface Persistence {
    fun runTransaction(action: String, operation: java.util.function.Supplier<Any?>): Any?
}

class GarbageCollector(@JvmField val persistence: Persistence)

class GcPolicy {
    companion object {
        @JvmField val initialDelay = 60_000L
    }
}

class IndexBackfiller(@JvmField val persistence: Persistence) {
    companion object {
        @JvmField val backfillDelay = 60_000L
    }
}

class RowConsumer(@JvmField val result: Array<Boolean>, @JvmField val kind: Int) : (android.database.Cursor) -> Unit {
    override fun invoke(row: android.database.Cursor) {
        if (row.getString(0) == "BUILD_OVERLAYS") result[0] = true
    }
}

interface MutationQueue {
    fun items(): List<Any?>
}

interface RemoteDocuments {
    fun loadAll(keys: Set<Any?>): Any?
}

abstract class SqlitePersistence(@JvmField val documents: RemoteDocuments) {
    class Query(private val db: android.database.sqlite.SQLiteDatabase, private val sql: String) {
        fun startCursor(): android.database.Cursor = db.rawQuery(sql, null)
        fun forEach(consumer: (android.database.Cursor) -> Unit) = startCursor().use { while (it.moveToNext()) consumer(it) }
    }

    abstract fun query(sql: String): Query
    abstract fun mutationQueue(user: app.auth.User, indexManager: Any?): MutationQueue
    abstract fun indexManager(user: app.auth.User): Any?
    abstract fun overlayCache(user: app.auth.User): Any?
    abstract fun execute(sql: String, vararg args: Any?)
}
