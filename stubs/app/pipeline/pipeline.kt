/*
 * Stand-in for androidx.core's permission check (served) under the facade name
 * DocumentIngestLambda uses; hands on to ContextCompat. Also app.pipeline.a0_2, a shrunk name the
 * build gave the Kotlin standard library's kotlin.io.CloseableKt (served); q (closeFinally) hands on
 * to the real library. The rest of app.pipeline is Firestore's decompiled code in src/main/java.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

object a0_2 {
    /** closeFinally: closes, adding a failure while closing to cause when there is one. */
    @JvmStatic fun q(closeable: java.io.Closeable?, cause: Throwable?) = closeable.closeFinally(cause)
}
