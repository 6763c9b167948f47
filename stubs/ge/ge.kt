/*
 * Stand-in for ge, the shrunk name of kotlinx.coroutines.channels (served): v_2 is ProducerScope;
 * u_2 is the producer coroutine, whose d is its channel (n closes it, handing on to the real close);
 * its e is trySend.
 */
package ge

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

typealias v_2 = ProducerScope<Any?>

interface u_2 : ProducerScope<Any?> {
    class Closer(private val channel: SendChannel<Any?>) {
        fun n(cause: Throwable?, cancel: Boolean): Boolean = channel.close(cause)
    }

    val d: Closer get() = Closer(channel)

    fun e(element: Any?): Any = trySend(element)
}

/** a channel's sender: e(element) sends without suspending (SwitchedLambda opcode 12) */
class m_2(private val channel: SendChannel<Any?>) {
    fun e(element: Any?): Any = channel.trySend(element)
}

/** a scope a state change invalidates */
interface y_2
