/*
 * Stand-in for the ListenableFuture-attaching holder (androidx concurrent-futures' form) under the
 * name DispatchTask's opcodes 13 and 14 call (not served under this name).
 */
package app.futures

import app.sources.ListenableSource
import com.google.common.util.concurrent.ListenableFuture

interface ListenableHolder {
    fun attachFuture(future: ListenableFuture<*>)
    fun attachSource(source: ListenableSource)
}
