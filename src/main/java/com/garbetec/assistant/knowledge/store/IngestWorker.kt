/*
 * Runs document ingestion as a WorkManager coroutine job shown in the foreground, handing the work
 * to DocumentPipeline.drainQueue and turning its outcome into success or a retry. The title of
 * each dataset the pipeline takes rebuilds the same ongoing notification, so the user sees which
 * document is being prepared.
 */
package com.garbetec.assistant.knowledge.store

import app.knowledge.DocumentPipeline
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

class IngestWorker(
    context: Context,
    params: WorkerParameters,
    val processor: DocumentPipeline,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Foreground promotion may be refused; the work continues regardless.
        runCatching { setForeground(createForegroundInfo("Preparing documents")) }
        // Each dataset taken re-posts the foreground notification; a RETRY_LATER drain makes
        // WorkManager reschedule the job rather than fail it.
        return when (processor.drainQueue { dataset -> runCatching { setForeground(createForegroundInfo(dataset.title)) } }) {
            DocumentPipeline.DrainResult.DRAINED -> Result.success()
            DocumentPipeline.DrainResult.RETRY_LATER -> Result.retry()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo = createForegroundInfo("Preparing documents")

    fun createForegroundInfo(progress: String): ForegroundInfo {
        val context = applicationContext
        val manager = context.getSystemService(NotificationManager::class.java)
        val channelId = "document_ingest"
        // Notification channels exist only from API 26, and creating an existing channel again
        // changes nothing, so doing it on every update is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager?.createNotificationChannel(
                NotificationChannel(channelId, "Document preparation", NotificationManager.IMPORTANCE_LOW),
            )
        }
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle("Preparing documents")
            .setContentText(progress)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // From API 29 the data-sync service type is declared; the fixed id 2002 keeps every update
        // on one notification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(2002, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else ForegroundInfo(2002, notification)
    }
}
