/*
 * Stand-in for aa.k_2, WorkManager's per-request network callback (2.10) under its shrunk name: it
 * hands each change of the real ConnectivityManager callback to the state listener as the real
 * androidx.work 2.9.1 constraint state.
 */
package aa

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.work.impl.constraints.ConstraintsState

class k_2(private val onState: Function1<Any?, Any?>) : ConnectivityManager.NetworkCallback() {
    // Firestore's connectivity monitor (keyset.KeysetHandler kind 1) told of each change
    constructor(monitor: keyset.KeysetHandler, kind: Int) : this({ state -> monitor.notifyNetworkStatus(state == ConstraintsState.ConstraintsMet) })

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        onState.invoke(ConstraintsState.ConstraintsMet)
    }

    override fun onLost(network: Network) {
        onState.invoke(ConstraintsState.ConstraintsNotMet(7))
    }
}

// Firestore's UserData.ParseAccumulator under its shrunk name (Firebase is not served), as
// TaskCallable kind 0 builds it with a data source (1 set, 2 merge set, 3 update) and 7: c the
// field paths parsed, d the field transforms (none here); k the root context, whose c records a
// path and f gives a field's child context.
class g_2(@JvmField val source: Int, flags: Int) {
    @JvmField val c = HashSet<v9.j_2>()
    @JvmField val d = ArrayList<Any?>()

    fun k(): Context = Context(null)

    inner class Context(@JvmField val path: v9.j_2?) {
        fun c(path: v9.j_2) {
            this@g_2.c.add(path)
        }

        fun f(path: v9.j_2): Context = Context(path)
    }
}

// A merged Runnable of the bundled libraries under its shrunk name; kind 25 is Firestore's
// executor job as TaskCallable kind 1 submits it: it runs the task (the second argument is the
// source the job reports to, a renamed holder here, left as it is).
class f_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        if (kind == 25) (a as java.util.concurrent.Callable<*>).call()
        // cancelWorkById's step (SwitchedLambda opcode 3): a the WorkManager, b the work's id
        if (kind == 5) androidx.work.impl.utils.CancelWorkRunnable.forId(b as java.util.UUID, (a as t5.r_2).impl).run()
    }
}

// Firestore's pipeline source (the database it runs against) under its shrunk name, as StageChain
// compares pipelines by it: b the database id.
class f0_2(@JvmField val b: String)

// Firestore's AndroidConnectivityMonitor parts under their shrunk names (Firebase is not served), as
// keyset.KeysetHandler kind 1 registers them: o_2 is the network status; i_2 (activity callbacks)
// and j_2 (memory trims) track whether the app is in the background and report the return to the
// foreground; l_2 is the connectivity broadcast receiver used without a ConnectivityManager.
enum class o_2 { REACHABLE, UNREACHABLE }

class i_2(private val monitor: keyset.KeysetHandler, private val inBackground: java.util.concurrent.atomic.AtomicBoolean) :
    android.app.Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: android.app.Activity) {
        if (inBackground.compareAndSet(true, false)) monitor.onForeground()
    }

    override fun onActivityCreated(activity: android.app.Activity, savedInstanceState: android.os.Bundle?) {}
    override fun onActivityResumed(activity: android.app.Activity) {}
    override fun onActivityPaused(activity: android.app.Activity) {}
    override fun onActivityStopped(activity: android.app.Activity) {}
    override fun onActivitySaveInstanceState(activity: android.app.Activity, outState: android.os.Bundle) {}
    override fun onActivityDestroyed(activity: android.app.Activity) {}
}

class j_2(private val inBackground: java.util.concurrent.atomic.AtomicBoolean, kind: Int) : android.content.ComponentCallbacks2 {
    override fun onTrimMemory(level: Int) {
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) inBackground.set(true)
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {}
    @Deprecated("ComponentCallbacks") override fun onLowMemory() {}
}

class l_2(private val monitor: keyset.KeysetHandler) : android.content.BroadcastReceiver() {
    private var connected = false

    override fun onReceive(context: android.content.Context, intent: android.content.Intent) {
        val now = monitor.isConnected()
        if (now != connected) monitor.notifyNetworkStatus(now)
        connected = now
    }
}
