/*
 * Stand-in for the call form getDone() that app.concurrent.FutureResumer uses: Guava's
 * Futures.getDone (served), which this hands on to.
 */
package app.concurrent

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

@Suppress("UNCHECKED_CAST")
internal fun ListenableFuture<*>.getDone(): Any? = Futures.getDone(this as ListenableFuture<Any>)

// Stand-in for a bundled library's settable future under the name DispatchTask's opcode 25 uses
// (not served under this name).
interface ResultFuture {
    fun complete(value: Any?)
    fun fail(error: Throwable)
}
