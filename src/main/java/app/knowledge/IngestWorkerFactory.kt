/*
 * WorkManager factory that builds only IngestWorker, handing each one the current processor.get()
 * result; for any other worker class name it returns null, so WorkManager falls back to its
 * default creation.
 */
package app.knowledge

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.garbetec.assistant.knowledge.store.IngestWorker

/** Creates [IngestWorker] instances with a [DocumentPipeline] taken from [processor]. */
class IngestWorkerFactory(private val processor: javax.inject.Provider<DocumentPipeline>) : WorkerFactory() {
	override fun createWorker(
		appContext: Context,
		workerClassName: String,
		workerParameters: WorkerParameters,
	): ListenableWorker? = if (workerClassName == IngestWorker::class.java.name)
		com.garbetec.assistant.knowledge.store.IngestWorker(appContext, workerParameters, processor.get())
	else null
}
