/*
 * Queues background ingestion as one named WorkManager chain that runs IngestWorker only while a
 * network connection is available. Each call builds a fresh one-time request and hands it to the
 * unique queue.
 */
package app.knowledge

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.garbetec.assistant.knowledge.store.IngestWorker
import java.util.concurrent.TimeUnit

class DocumentIngestScheduler(
    private val context: Context,
) {
    fun enqueueIngest() {
        // Failed runs back off exponentially from 30 seconds, and expedited running falls back to
        // ordinary work once the expedited quota is used.
        val request = OneTimeWorkRequestBuilder<IngestWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            )
            .setBackoffCriteria(
                BackoffPolicy.EXPONENTIAL,
                30,
                TimeUnit.SECONDS,
            )
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()

        // APPEND_OR_REPLACE adds the request after any pending or running work under this name, or
        // replaces a chain that already failed or was cancelled.
        WorkManager.getInstance(context).enqueueUniqueWork(
            UNIQUE_WORK_NAME,
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            request,
        )
    }

    companion object {
        private const val UNIQUE_WORK_NAME = "document-ingest"
    }
}
