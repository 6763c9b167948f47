/*
 * Stand-ins for shrunk names in com.google.android.gms.common.api.internal that play-services-basement
 * does not serve: s_2, which pending.ComposeStackTraceFrame only names (as its source information),
 * and j_2, the flag source that app.measurement.ConfigFlag2 hands to a new flag.
 */
package com.google.android.gms.common.api.internal

class s_2

class j_2

// k_2 is RemoteCall (accept(client, task source)) and i_2 the listener holder Dispatcher's kind 7
// takes, as Play services' API client names them (not served).
interface k_2 {
    fun accept(client: Any?, result: Any?)
}

class i_2

// Play services' API manager pieces as DispatchRunnable kinds 1-3 and 15 use them (not served under
// these names): q_2 a client's connection manager (b the client, d disconnects it), a0_2 a client
// callback holder (j.e takes a connection result), k0_2 a task holder (c its state, d its call).
open class q_2(@JvmField val b: com.google.android.gms.common.api.c_2) {
    open fun d() {}
}

class a0_2(@JvmField val j: Callbacks) {
    fun interface Callbacks {
        fun e(result: x6.b_2)
    }
}

class k0_2(@JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    // Guava's ExecutionSequencer listener (kind 1) as app.core2.CryptoParamsBuilder
    // registers it: once the step's future (d) completes, the result future (e) follows it.
    private var e: Any? = null

    constructor(kind: Int, owner: Any?, next: futures.BaseFuture, result: futures.BaseFuture, flag: Boolean) : this(owner, next) {
        e = result
    }

    override fun run() {
        (e as? futures.BaseFuture)?.setFuture(d as futures.BaseFuture)
    }
}
