/*
 * Stand-ins for kotlinx.coroutines' internal await bookkeeping under the names MultiHolder (kind 4)
 * uses: its state counter, its awaiter and the removal handle. Not served under these names; plain.
 */
package awaiting

/** The state counter: java.util.concurrent's AtomicInteger (served), as app.dispatch.PackedCounter is. */
typealias AwaitState = java.util.concurrent.atomic.AtomicInteger

interface Awaiter {
    fun fail(t: Throwable)
}

class AwaiterRemoval(val kind: Int, val awaiter: Awaiter, val owner: Any?, val version: kotlin.jvm.internal.Ref.IntRef) : Runnable {
    override fun run() {}
}
