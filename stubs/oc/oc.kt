/*
 * Stand-in for gRPC OkHttp's transport and its frame writer under shrunk names (oc.*), as
 * DispatchRunnable kinds 17 and 19 use them (gRPC is not in the build; plain): o_2 the transport (m
 * its lock, G the stream limit, H pending streams, q its executor, v its start task, o reports a
 * failure), c_2 the writer (d its transport, y the sink, b its buffer, z the socket).
 */
package oc

class o_2(@JvmField val q: java.util.concurrent.Executor, @JvmField val v: Runnable) {
    @JvmField val m = Any()
    @JvmField var G: Int = 0
    @JvmField val H: MutableCollection<Any?> = ArrayList()

    fun o(error: Throwable) {}
}

class c_2(@JvmField val d: o_2, @JvmField val b: ye.f_2) {
    @JvmField var y: ye.b_2? = null
    @JvmField var z: java.net.Socket? = null
}
