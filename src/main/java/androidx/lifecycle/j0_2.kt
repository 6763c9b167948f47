/*
 * A merged suspend block under a lifecycle package name; its kind 16 is the app's, so it is the
 * app's own. Kind 16 saves an edited document (MultiActionTask kind 6 launches it in the library
 * view model's scope) through SaveDocumentAction. Kind 2 is WorkManager's workForeground
 * (SuspendTaskRunner): it asks the worker for its ForegroundInfo and hands it to the foreground
 * updater, both through the real androidx.work 2.9.1.
 */
package androidx.lifecycle

class j0_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? {
        if (kind == 16) {
            return app.documents.ui.SaveDocumentAction(a as app.documents.ui.LibraryViewModel, b as app.documents.ui.DocumentState,
                c as String, d as List<*>).invoke()
        }
        check(kind == 2) { "no block of kind $kind here" }
        val worker = (a as s5.t_2).worker
        val spec = b as a6.p_2
        val info = t5.e0_2.await(worker.foregroundInfoAsync as com.google.common.util.concurrent.ListenableFuture<Any>)
            as androidx.work.ForegroundInfo?
            ?: throw IllegalStateException("Worker was marked important (" + spec.c + ") but did not provide ForegroundInfo")
        t5.e0_2.await((c as androidx.work.ForegroundUpdater).setForegroundAsync(d as android.content.Context, worker.id, info)
            as com.google.common.util.concurrent.ListenableFuture<Any>)
        return Unit
    }
}
