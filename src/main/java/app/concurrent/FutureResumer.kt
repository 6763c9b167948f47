/*
 * Hands a future's outcome to a continuation: a value resumes it, an ExecutionException resumes it
 * with the wrapped failure, and a cancelled future cancels it instead.
 */
package app.concurrent

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * A [Runnable] that forwards a [ListenableFuture]'s result to a continuation, and
 * cancels the continuation if the future was cancelled.
 *
 * [mode] controls how the future value is extracted:
 * - `0` — read it through [getDone].
 * - non-zero — wait for it with [ListenableFuture.get], retrying through interrupts
 *   and restoring the interrupt flag afterwards.
 */
internal class FutureResumer(
	private val future: ListenableFuture<*>,
	private val continuation: CancellableContinuation<Any?>,
	private val mode: Int,
) : Runnable {

	override fun run() {
		if (mode == 0) {
			if (future.isCancelled) continuation.cancel()
			else try {
				continuation.resume(future.getDone())
			} catch (e: ExecutionException) {
				// The continuation receives the future's own failure, not the ExecutionException
				// wrapping it.
				continuation.resumeWithException(e.cause!!)
			}
		} else {
			if (future.isCancelled) {
				continuation.cancel()
				return
			}
			// Records that get() was interrupted at least once; the loop keeps waiting, and the
			// thread's interrupt flag is set again only once a value or failure is in hand, so the
			// interrupt is not lost.
			var interrupted = false
			try {
				while (true) {
					val value = try {
						future.get()
					} catch (e: InterruptedException) {
						interrupted = true
						continue
					} catch (e: Throwable) {
						// Any failure other than InterruptedException leaves the loop after the
						// flag is restored; only an ExecutionException is caught below, and
						// anything else propagates out of run.
						if (interrupted) Thread.currentThread().interrupt()
						throw e
					}
					if (interrupted) Thread.currentThread().interrupt()
					continuation.resume(value)
					return
				}
			} catch (e: ExecutionException) {
				continuation.resumeWithException(e.cause!!)
			}
		}
	}
}
