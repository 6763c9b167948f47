/*
 * Stand-in for androidx.core's permission check (served) under the facade name
 * DocumentIngestLambda uses; hands on to ContextCompat.
 */
package app.pipeline

import android.content.Context
import androidx.core.content.ContextCompat

object PipelineSupport {
    @JvmStatic fun checkPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}

// Room's DBUtil.performBlocking under the name BackgroundTask kind 2 calls: runs the block on the
// database, in a transaction when asked.
object DatabaseCalls {
    @JvmStatic
    fun perform(db: androidx.work.impl.WorkDatabase, readOnly: Boolean, inTransaction: Boolean, block: (androidx.work.impl.WorkDatabase) -> Any?): Any? =
        if (inTransaction) db.runInTransaction(java.util.concurrent.Callable { block(db) }) else block(db)
}
