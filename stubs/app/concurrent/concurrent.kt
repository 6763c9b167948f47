/*
 * Stand-in for the call form getDone() that app.concurrent.FutureResumer uses: Guava's
 * Futures.getDone (served), which this hands on to.
 * Also kotlinx.coroutines' launch and CoroutineScope under the names MultiActionTask calls (served,
 * handed on).
 */
package app.concurrent

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
internal fun ListenableFuture<*>.getDone(): Any? = Futures.getDone(this as ListenableFuture<Any>)

// Stand-in for a bundled library's settable future under the name DispatchTask's opcode 25 uses
// (not served under this name).
interface ResultFuture {
    fun complete(value: Any?)
    fun fail(error: Throwable)
}

typealias TaskScope = kotlinx.coroutines.CoroutineScope

object TaskLauncher {
    /** launch$default: context and start left at their defaults (mask 3). */
    @JvmStatic fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
        mask: Int,
    ): kotlinx.coroutines.Job = scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, start ?: kotlinx.coroutines.CoroutineStart.DEFAULT) { block() }
}

// kotlinx.coroutines' Job, CoroutineScope, launch, coroutineScope and Job lookup under the names
// app.coroutine.ScopedLambda calls (served, handed on); scoped is coroutineScope in its compiled
// form, with the caller's continuation.
typealias Job = kotlinx.coroutines.Job

interface Scope : kotlinx.coroutines.CoroutineScope {
    fun context(): kotlin.coroutines.CoroutineContext = coroutineContext
}

object Scopes {
    @JvmStatic fun launch(
        scope: kotlinx.coroutines.CoroutineScope,
        context: kotlin.coroutines.CoroutineContext?,
        start: kotlinx.coroutines.CoroutineStart?,
        block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?,
        mask: Int,
    ): kotlinx.coroutines.Job = TaskLauncher.launch(scope, context, start, block, mask)

    @JvmStatic fun scoped(block: suspend kotlinx.coroutines.CoroutineScope.() -> Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        run { suspend { kotlinx.coroutines.coroutineScope(block) }.startCoroutineUninterceptedOrReturn(continuation) }

    @JvmStatic fun jobOf(context: kotlin.coroutines.CoroutineContext): kotlinx.coroutines.Job = context[kotlinx.coroutines.Job]!!
}
