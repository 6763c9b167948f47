/*
 * Stand-in for i3.i_2, the shrunk name of androidx.concurrent.futures' CallbackToFutureAdapter.Completer
 * (served, but its fields are private there): a is its tag, b the future it completes (whose b is the
 * real ResolvableFuture), c its cancellation future, d whether setting was attempted; a(value) is
 * set, b(throwable) setException. A completer that completed its future lets go of all three.
 */
package i3

import androidx.concurrent.futures.ResolvableFuture

class i_2 {
    class Future(@JvmField val b: ResolvableFuture<Any?>)

    @JvmField var a: Any? = null
    @JvmField var b: Future? = null
    @JvmField var c: Any? = null
    @JvmField var d: Boolean = false

    fun a(value: Any?): Boolean {
        d = true
        val future = b
        val done = future != null && future.b.set(value)
        if (done) release()
        return done
    }

    fun b(throwable: Throwable): Boolean {
        d = true
        val future = b
        val done = future != null && future.b.setException(throwable)
        if (done) release()
        return done
    }

    private fun release() {
        a = null
        b = null
        c = null
    }
}
