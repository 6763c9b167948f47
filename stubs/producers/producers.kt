/*
 * Stand-in for a bundled library's message producer implementation under the name TaskRunnable
 * kind 14 posts to (not served under this name): runs on the given executor.
 */
package producers

class MessageProducerImpl(private val executor: java.util.concurrent.Executor) : messaging.MessageProducer {
    fun post(action: Runnable) = executor.execute(action)
}
