/*
 * Stand-ins for kotlinx.coroutines' internal await bookkeeping under the names MultiHolder (kind 4)
 * uses: its state counter, its awaiter and the removal handle. Not served under these names; plain.
 */
package awaiting

import java.util.concurrent.atomic.AtomicInteger

class AwaitState(initial: Int) {
    private val value = AtomicInteger(initial)

    fun get(): Int = value.get()

    fun compareAndSet(expect: Int, update: Int): Boolean = value.compareAndSet(expect, update)
}

interface Awaiter {
    fun fail(t: Throwable)
}

class AwaiterRemoval(val kind: Int, val awaiter: Awaiter, val owner: Any?, val version: kotlin.jvm.internal.Ref.IntRef) : Runnable {
    override fun run() {}
}
