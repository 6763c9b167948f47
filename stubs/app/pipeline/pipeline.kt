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
