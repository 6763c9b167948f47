/*
 * Stand-in for ee, the shrunk name of kotlinx.coroutines (served); each name hands on to the real
 * library. n_2 is kotlinx.coroutines' CancellableContinuationImpl (internal to the library, reached
 * with the suppressions below).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ee

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * kotlinx.coroutines.CoroutineExceptionHandler; l is handleException under its shrunk name (exception
 * first). An implementation overrides one of the two and the other hands on to it.
 */
interface a0_2 : CoroutineExceptionHandler {
    fun l(exception: Throwable, context: kotlin.coroutines.CoroutineContext): Unit = handleException(context, exception)

    override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable): Unit = l(exception, context)
}

/** kotlinx.coroutines.CompletableJob, the type Job() gives. */
typealias e2_2 = kotlinx.coroutines.CompletableJob

/** kotlinx.coroutines' builder and scope functions. */
object f0_2 {
    /** Job(): a new job with no parent. */
    @JvmStatic fun d(): e2_2 = kotlinx.coroutines.Job()

    /** CoroutineScope(context). */
    @JvmStatic fun b(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.CoroutineScope =
        kotlinx.coroutines.CoroutineScope(context)

    /**
     * launch$default: bit 1 of mask leaves the context at its default, bit 2 the start; block is a
     * suspend lambda taking the scope.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun z(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: Any,
        mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(
        if (mask and 1 != 0) kotlin.coroutines.EmptyCoroutineContext else context!!,
        if (mask and 2 != 0) kotlinx.coroutines.CoroutineStart.DEFAULT else start!!,
        block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
    )

    /** CoroutineContext.isActive: whether the context's job (if any) is still active. */
    @JvmStatic fun v(context: CoroutineContext): Boolean = context.isActive

    /** coroutineScope(block), called with the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(block: Any, completion: Continuation<Any?>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { kotlinx.coroutines.coroutineScope(body) }.startCoroutineUninterceptedOrReturn(completion)
    }

    /** withContext(context, block), called with the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun I(context: CoroutineContext, block: Any, completion: Continuation<Any?>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        return suspend { kotlinx.coroutines.withContext(context, body) }.startCoroutineUninterceptedOrReturn(completion)
    }

    /** Executor.asCoroutineDispatcher(). */
    @JvmStatic fun n(executor: java.util.concurrent.Executor): kotlinx.coroutines.CoroutineDispatcher =
        executor.asCoroutineDispatcher()
}

/** kotlinx.coroutines.CoroutineScope; g() is its coroutineContext. */
typealias c0_2 = CoroutineScope

/** CoroutineStart (SwitchedLambda opcode 13) */
typealias d0_2 = kotlinx.coroutines.CoroutineStart
fun c0_2.g(): CoroutineContext = coroutineContext

/** kotlinx.coroutines.Job; join is called with the caller's continuation. */
typealias j0_2 = kotlinx.coroutines.Job
fun j0_2.join(completion: Continuation<Any?>): Any? =
    suspend { join() }.startCoroutineUninterceptedOrReturn(completion)

/** kotlinx.coroutines.Job under another shrunk name; join(continuation) above serves it too. */
typealias i1_2 = kotlinx.coroutines.Job

/** Job.join under its other shrunk name. */
fun j0_2.i(completion: Continuation<Any?>): Any? = join(completion)

/** kotlinx.coroutines.Deferred; n is await, called with the caller's continuation. */
typealias u1_2 = kotlinx.coroutines.Deferred<Any?>
fun u1_2.n(completion: Continuation<Any?>): Any? =
    suspend { await() }.startCoroutineUninterceptedOrReturn(completion)

/**
 * kotlinx.coroutines.flow.internal.FlowCoroutine, the scope flowScope runs its block in; it keeps
 * the caller's continuation, and f7.a_2.L runs the block in a coroutineScope with it.
 */
class d2(@JvmField val context: CoroutineContext, @JvmField val uCont: Continuation<Any?>, mode: Int)

/** kotlinx.coroutines.Dispatchers: a is Default. */
object q0_2 {
    @JvmField val a: le.e_2 = kotlinx.coroutines.Dispatchers.Default
}

/**
 * CancellableContinuationImpl(delegate, resumeMode), held and handed on to: s is
 * initCancellability, u invokeOnCancellation, r getResult, h cancel.
 */
class n_2(mode: Int, delegate: Continuation<Any?>) : Continuation<Any?> {
    private val impl = kotlinx.coroutines.CancellableContinuationImpl<Any?>(delegate, mode)
    override val context: CoroutineContext get() = impl.context
    override fun resumeWith(result: Result<Any?>) = impl.resumeWith(result)
    fun s() = impl.initCancellability()
    @Suppress("UNCHECKED_CAST")
    fun u(handler: Any) = impl.invokeOnCancellation(handler as (Throwable?) -> Unit)
    fun r(): Any? = impl.getResult()
    fun h(cause: Throwable?): Boolean = impl.cancel(cause)
}

/**
 * kotlinx.coroutines' CompletableDeferred as DataStore's update message holds it (ScopedContext's
 * ack); X is completeExceptionally.
 */
class u_2(private val deferred: kotlinx.coroutines.CompletableDeferred<Any?>) {
    fun X(exception: Throwable): Boolean = deferred.completeExceptionally(exception)
}

/** a job as WorkManager's constraint listener holds it */
typealias c2_2 = kotlinx.coroutines.CompletableDeferred<Any?>

/** a job part whose k(cause) cancels its job with that cause (BoundCallback kind 2), on the real Job */
class l1_2(@JvmField val job: kotlinx.coroutines.Job) {
    fun k(cause: Throwable) = job.cancel(kotlinx.coroutines.CancellationException(cause.message, cause))
}
