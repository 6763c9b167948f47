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

object a0_2 {
    /** closeFinally: closes, adding a failure while closing to cause when there is one. */
    @JvmStatic fun q(closeable: java.io.Closeable?, cause: Throwable?) = closeable.closeFinally(cause)
}
