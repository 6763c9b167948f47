/*
 * Stand-in for kotlinx.coroutines' Flow and FlowCollector under the names app.coroutine.ScopedLambda
 * calls in their compiled form (with the caller's continuation); served, handed on.
 */
package app.streams

import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface Collector {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}

class Stream(@JvmField val flow: Flow<Any?>) {
    fun collect(collector: Collector, continuation: Continuation<Any?>): Any? =
        suspend { flow.collect { value -> suspendCoroutineUninterceptedOrReturn<Any?> { collector.emit(value, it) } } }
            .startCoroutineUninterceptedOrReturn(continuation)
}
