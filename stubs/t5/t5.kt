/*
 * Stand-in for WorkManager's WorkerWrapper under shrunk names (t5.*), the 2.10 form the bundled
 * code uses, over the real androidx.work 2.9.1: d0_2 holds the wrapper's work spec (a), context (b)
 * and task executor (d, whose f is its main-thread executor); e0_2.a is its log tag and
 * e0_2.a(future, worker, continuation) awaits the worker's future (awaitWithin), cancelling the
 * future if the waiting coroutine is cancelled.
 */
package t5

import android.content.Context
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class d0_2(@JvmField val a: a6.p_2, @JvmField val b: Context, @JvmField val d: Executors) {
    class Executors(taskExecutor: TaskExecutor) {
        @JvmField val f: java.util.concurrent.Executor = taskExecutor.mainThreadExecutor
    }
}

object e0_2 {
    @JvmField val a: String = androidx.work.Logger.tagWithPrefix("WorkerWrapper")

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(future: ListenableFuture<*>, worker: s5.t_2, completion: Continuation<Any?>): Any? =
        suspend { await(future as ListenableFuture<Any>) }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun await(future: ListenableFuture<Any>): Any? {
        if (future.isDone) {
            try {
                return future.get()
            } catch (e: ExecutionException) {
                throw e.cause ?: e
            }
        }
        return suspendCancellableCoroutine { cont ->
            future.addListener({
                try {
                    cont.resumeWith(Result.success(future.get()))
                } catch (e: ExecutionException) {
                    cont.resumeWithException(e.cause ?: e)
                } catch (e: Throwable) {
                    cont.resumeWithException(e)
                }
            }, { it.run() })
            cont.invokeOnCancellation { future.cancel(false) }
        }
    }
}

/** Compose UI geometry's RoundRect.isSimple under the same name (a renderer): every corner has one radius */
object t_2 {
    /** Data.toByteArrayInternal (SwitchAction kind 6), the real androidx.work method */
    @JvmStatic fun L(data: androidx.work.Data): ByteArray = androidx.work.Data.toByteArrayInternal(data)
    @JvmStatic fun z(rect: n1.d_2): Boolean =
        rect.e == rect.f && rect.f == rect.g && rect.g == rect.h &&
            (rect.e shr 32).toInt() == (rect.e and 0xffffffffL).toInt()

    /** BackHandler(enabled, onBack) as lowered code calls it (LegalPages): the activity-compose stand-in's */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun a(enabled: Boolean, onBack: Function0<*>, composer: Any?, changed: Int, default: Int) =
        androidx.activity.compose.BackHandler(enabled) { onBack.invoke() }
}

// WorkManager's Processor under its shrunk name, as TaskCallable's WorkManager kind reads it: e its
// work database (the real androidx.work 2.9.1 class).
class d_2(@JvmField val e: androidx.work.impl.WorkDatabase)

/** WorkManagerImpl (SwitchedLambda opcode 3): f its configuration, g its database, i its schedulers */
class r_2(@JvmField val impl: androidx.work.impl.WorkManagerImpl) {
    @JvmField val f: androidx.work.Configuration = impl.configuration
    @JvmField val g: Database = Database(impl.workDatabase)
    @JvmField val i: List<androidx.work.impl.Scheduler> = impl.schedulers

    /** the work database: o runs an action in one transaction */
    class Database(@JvmField val db: androidx.work.impl.WorkDatabase) {
        fun o(action: Runnable) = db.runInTransaction(action)
    }
}

/** Schedulers: b(configuration, database, schedulers) schedules the pending work */
object h_2 {
    @JvmStatic fun b(configuration: androidx.work.Configuration, database: r_2.Database, schedulers: List<androidx.work.impl.Scheduler>) =
        androidx.work.impl.Schedulers.schedule(configuration, database.db, schedulers)
}
