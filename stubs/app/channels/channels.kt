/*
 * Stand-in for a kotlinx.coroutines Channel under the name app.coroutine.ScopedLambda receives from
 * (app.channels.EventSource; served library, handed on): receive is called in its compiled form,
 * with the caller's continuation.
 */
package app.channels

import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class EventSource(@JvmField val channel: Channel<Any?>) {
    fun receive(continuation: Continuation<Any?>): Any? =
        suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(continuation)
}
