/*
 * Stand-in for a bundled library's thread-factory settings and settable future under the names
 * DispatchTask's opcodes 24 and 25 use (not served under these names). Also Firebase common's
 * thread checks under the name DispatchingFunction kinds 19, 20 and its default branch cast their
 * receiver to (Firebase is not served). The checks themselves are in DispatchingFunction; the
 * receiver carries nothing.
 */
package app.threads

import android.os.StrictMode
import app.concurrent.ResultFuture

class ThreadHolder(@JvmField val priority: Int, @JvmField val threadPolicy: StrictMode.ThreadPolicy?)

class FutureHolder : ResultFuture {
    @JvmField val future = java.util.concurrent.CompletableFuture<Any?>()
    override fun complete(value: Any?) { future.complete(value) }
    override fun fail(error: Throwable) { future.completeExceptionally(error) }
}

class ThreadChecker
