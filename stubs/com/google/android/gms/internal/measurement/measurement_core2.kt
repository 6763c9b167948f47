/*
 * Stand-ins for Guava's future plumbing as bundled (shrunk) in Play services measurement, under the
 * names app.core2.CryptoParamsBuilder uses: hi/vi the task context, wi the wrapping of a supplier
 * into a task callable (og), of the catching function, xh/yh/zh the sequencer's fallback, result
 * and waiter futures. Guava is served: the futures are futures.BaseFuture (Guava's AbstractFuture).
 * Kept apart from measurement.kt while another branch edits it; the lead may merge the two.
 */
package com.google.android.gms.internal.measurement

import app.core2.CryptoParamsBuilder
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture

/** The context a task runs in. */
class vi

object hi {
    @JvmStatic fun a(): vi = vi()
}

object wi {
    @JvmField val a: Int = 0

    /** Wraps a supplier as the callable a task body runs. */
    @JvmStatic fun a(supplier: futures.FutureSupplier): og = og(0, supplier, null)
}

/** The catching function: after a failed step, the fallback gives the next future. */
class of(private val kind: Int, private val context: vi, private val fallback: xh) : AsyncFunction<Throwable, Any> {
    override fun apply(input: Throwable): ListenableFuture<Any> = fallback.call()
}

/** The fallback step of sequence number sequence: waits for its turn like the first step. */
class xh(private val owner: CryptoParamsBuilder, private val sequence: Int) {
    fun call(): ListenableFuture<Any> = owner.awaitSequence(sequence)
}

/** The future scheduleTask hands back for sequence number sequence. */
class yh(private val owner: CryptoParamsBuilder, private val sequence: Int) : futures.BaseFuture()

/** The waiter registered for sequence number x. */
class zh(@JvmField val x: Int) : futures.BaseFuture()
