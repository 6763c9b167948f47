/*
 * Stand-ins for Guava's future internals (AbstractFuture, SettableFuture, ImmediateCancelledFuture,
 * AbstractCatchingFuture, TrustedListenableFutureTask and its body, DirectExecutor, the sequential
 * executor, AsyncCallable) under the names app.core2.CryptoParamsBuilder uses; Guava is served, so
 * each hands on to it.
 */
package futures

import com.google.common.util.concurrent.AbstractFuture
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

/** AbstractFuture with setFuture open to callers and addListener under the name whenDone. */
abstract class BaseFuture : AbstractFuture<Any>() {
    public override fun setFuture(future: ListenableFuture<out Any>): Boolean = super.setFuture(future)

    public override fun setException(throwable: Throwable): Boolean = super.setException(throwable)

    fun whenDone(listener: Runnable, executor: Executor) = addListener(listener, executor)
}

/** SettableFuture. */
class PendingFuture : BaseFuture()

/** ImmediateCancelledFuture. */
class CancelledFuture : BaseFuture() {
    init {
        cancel(false)
    }

    companion object {
        @JvmField val INSTANCE = CancelledFuture()
    }
}

/** A future that follows another step (FluentFuture). */
abstract class ChainedFuture : BaseFuture()

/** AsyncCallable: gives the future a task follows. */
fun interface FutureSupplier {
    fun call(): ListenableFuture<*>
}

/** TrustedListenableFutureTask: run runs its body. */
class TaskFuture : ChainedFuture(), Runnable {
    @JvmField var task: TaskBody? = null

    override fun run() {
        task?.run()
    }
}

/** The task's body: calls the supplier wrapped in callable and makes the task follow its future. */
class TaskBody(private val future: TaskFuture, private val callable: com.google.android.gms.internal.measurement.og) : Runnable {
    override fun run() {
        if (future.isDone) return
        try {
            @Suppress("UNCHECKED_CAST")
            future.setFuture((callable.a as FutureSupplier).call() as ListenableFuture<Any>)
        } catch (t: Throwable) {
            future.setException(t)
        }
    }
}

/** Futures.catchingAsync. */
object FallbackFutures {
    @JvmStatic
    fun catching(input: ListenableFuture<*>, type: Class<Throwable>, fallback: AsyncFunction<Throwable, Any>, executor: Executor): ChainedFuture =
        object : ChainedFuture() {}.also {
            @Suppress("UNCHECKED_CAST")
            it.setFuture(Futures.catchingAsync(input as ListenableFuture<Any>, type, fallback, executor))
        }
}

/** DirectExecutor. */
object InlineExecutor : Executor {
    override fun execute(command: Runnable) = MoreExecutors.directExecutor().execute(command)
}

/** The sequential executor: runs its tasks one at a time, in order, on the executor it wraps. */
class SequencedExecutor(executor: Executor) : Executor {
    private val sequential = MoreExecutors.newSequentialExecutor(executor)

    override fun execute(command: Runnable) = sequential.execute(command)
}
