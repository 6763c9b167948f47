/*
 * Stand-in for nc.o1_2, WorkManager's WorkConstraintsTracker under its shrunk name: b is its list of
 * constraint controllers (x5.d_2, over the real androidx.work 2.9.1 controllers).
 */
package nc

class o1_2(@JvmField val b: List<Any?>)

// gRPC's core internals under the shrunk names DispatchRunnable's kinds 7-16 and 18 use (gRPC is not
// in the build; plain, only the members those kinds touch): f_2 a limit counter (b the value, a its
// name, c the logger), j0_2 a server stream listener (m its failure, k the listener, j its log),
// m0_2/p0_2 holders, w_2 a call listener (a onReady-style callback, b onClose with status, rpc
// progress and trailers), v_2 the rpc progress, w1_2 an internal subchannel (m its executor, s and t
// its transports), a3_2 a transport (e shuts it down with a status), g4_2/k2/r2_2 holders, i2_2 a
// client call (r applies a state, z closed, u its listener, s its close record), r1_2 the task that
// hands a status to a subchannel, s2_2 the managed channel (x its idle timer, H/G the name resolver
// refresh, P shut down; q0 the status it closes with), s4_2 a stream state, w4_2 a refreshable.
class f_2(@JvmField val a: Any?) {
    @JvmField val b = java.util.concurrent.atomic.AtomicLong()

    companion object {
        @JvmField val c: java.util.logging.Logger = java.util.logging.Logger.getLogger("io.grpc.internal.RetryingNameResolver")
    }
}

class j0_2(@JvmField val k: app.dispatch3.c_2, @JvmField val j: Log) {
    @JvmField var m: app.dispatch3.n1_2? = null

    fun interface Log {
        fun a(message: String, error: Throwable)
    }
}

class m0_2(@JvmField val h: mc.a_2)

class p0_2(@JvmField val a: w_2)

abstract class w_2 {
    open fun a() {}
    open fun b(status: app.dispatch3.n1_2, progress: v_2, trailers: app.dispatch3.y0_2) {}
}

class v_2

class w1_2(@JvmField val m: java.util.concurrent.Executor) {
    @JvmField var s: Any? = null
    @JvmField var t: a3_2? = null
}

interface a3_2 {
    fun e(status: app.dispatch3.n1_2)
}

class g4_2(@JvmField val w: i2_2)

abstract class i2_2(@JvmField val u: w_2) {
    @JvmField var z: Boolean = false
    @JvmField var s: app.dispatch3.e1_2? = null

    abstract fun r(state: s4_2)
}

class k2(@JvmField val k: s2_2)

class r1_2(@JvmField val a: w1_2, @JvmField val b: app.dispatch3.n1_2, @JvmField val kind: Int) : Runnable {
    override fun run() {
        a.t?.e(b)
    }
}

class r2_2(@JvmField val o: w1_2)

class s2_2(@JvmField val x: IdleTimer, @JvmField val G: w4_2) {
    @JvmField var H: Boolean = false
    @JvmField val P = java.util.concurrent.atomic.AtomicBoolean()

    fun interface IdleTimer {
        fun d()
    }

    companion object {
        @JvmField val q0: app.dispatch3.n1_2 = app.dispatch3.n1_2.n.withDescription("Channel shutdownNow invoked")
    }
}

class s4_2

open class w4_2 {
    open fun B() {}
}

// gRPC's pick-first load balancer provider (v3) and DNS name resolver provider
// (w0_2) under their shrunk names, as app.core2.ProviderFactory loads them by reading a static
// (gRPC is not in the build). Plain.
class v3 {
    companion object {
        @JvmField val k: Boolean = true
    }
}

class w0_2 {
    companion object {
        @JvmField val a: Boolean = true
    }
}
