/*
 * Stand-in for he, the shrunk name of kotlinx.coroutines.flow (served); each name hands on to the
 * real library.
 */
package he

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull

/** FlowKt's operators. */
object r0_2 {
    /** MutableStateFlow(value), as the StateFlowImpl a1_2 */
    @JvmStatic fun b(value: Any?): a1_2<Any?> = a1_2(kotlinx.coroutines.flow.MutableStateFlow(value))

    /**
     * MutableSharedFlow(extraBufferCapacity = extraBufferCapacity, onBufferOverflow = overflow); the
     * defaults mask (1) leaves replay at its default, 0.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun a(extraBufferCapacity: Int, defaults: Int, overflow: kotlinx.coroutines.channels.BufferOverflow): kotlinx.coroutines.flow.MutableSharedFlow<Any?> =
        kotlinx.coroutines.flow.MutableSharedFlow(0, extraBufferCapacity, overflow)

    /** distinctUntilChanged(). */
    @JvmStatic fun j(flow: Flow<Any?>): DistinctFlow = DistinctFlow(flow.distinctUntilChanged())

    /** firstOrNull(), called with the caller's continuation. */
    @JvmStatic fun n(flow: Flow<Any?>, completion: Continuation<Any?>): Any? =
        suspend { flow.firstOrNull() }.startCoroutineUninterceptedOrReturn(completion)
}

/** The flow distinctUntilChanged gives; a is its collect, called with the caller's continuation. */
class DistinctFlow(private val flow: Flow<Any?>) : Flow<Any?> by flow {
    fun a(collector: FlowCollector<Any?>, completion: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(completion)
}

/** Flow.collect as a static call with the caller's continuation. */
object q0_2 {
    @JvmStatic fun l(flow: Flow<Any?>, collector: FlowCollector<Any?>, completion: Continuation<Any?>): Any? =
        suspend { flow.collect(collector) }.startCoroutineUninterceptedOrReturn(completion)
}

/**
 * The body FlowKt.debounce runs in its flow scope: each upstream value of flow is passed on once
 * the timeout the selector gives for it (milliseconds) has passed with no newer value.
 */
class m_2(private val timeout: Any, private val flow: Flow<Any?>, completion: Continuation<*>?) {
    @OptIn(FlowPreview::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope, collector: FlowCollector<Any?>) {
        flow.debounce { value -> ((timeout as (Any?) -> Any?)(value) as Number).toLong() }.collect(collector)
    }
}

/** kotlinx.coroutines.flow.MutableSharedFlow; a is emit, called with the caller's continuation. */
typealias s_2 = kotlinx.coroutines.flow.MutableSharedFlow<Any?>
fun s_2.a(value: Any?, completion: Continuation<Any?>): Any? =
    suspend { emit(value) }.startCoroutineUninterceptedOrReturn(completion)

/** kotlinx.coroutines.flow.Flow. */
typealias i_2 = Flow<Any?>

/** StateFlowImpl: l(expected, new) is updateState, which sets the value when expected is null or matches */
class a1_2<T>(private val flow: kotlinx.coroutines.flow.MutableStateFlow<T>) : kotlinx.coroutines.flow.MutableStateFlow<T> by flow {
    @Suppress("UNCHECKED_CAST")
    fun l(expected: Any?, new: Any?): Boolean =
        if (expected == null) { flow.value = new as T; true } else flow.compareAndSet(expected as T, new as T)
}
