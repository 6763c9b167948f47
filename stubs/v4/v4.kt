/*
 * Stand-in for v4, the shrunk package of androidx.navigationevent (not served by Maven Central),
 * which the decompiled androidx.activity back dispatcher in app.backpress runs on: d_2 is
 * NavigationEventHandler, b_2 NavigationEvent, j_2 OnBackInvokedInput, and the dispatcher the
 * handlers and inputs are added to stands here under its real name (the code never writes its
 * shrunk one). Plain: only the members app.backpress calls; no back event is dispatched here.
 */
package v4

import android.window.OnBackInvokedDispatcher

/** NavigationEvent. */
class b_2

/** OnBackInvokedInput: back input from a platform dispatcher at a priority. */
class j_2(@JvmField val dispatcher: OnBackInvokedDispatcher, @JvmField val priority: Int)

/** NavigationEventHandler: a is its info, b whether it is enabled. */
abstract class d_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Boolean = false
    @JvmField var dispatcher: NavigationEventDispatcher? = null

    /** onBackCancelled */
    open fun a() {}

    /** onBackCompleted */
    open fun b() {}

    /** onBackStarted */
    open fun c(event: b_2) {}

    /** onBackProgressed */
    open fun d(event: b_2) {}

    /** remove: leaves the dispatcher it was added to. */
    fun e() {
        dispatcher?.handlers?.remove(this)
        dispatcher = null
    }

    /** setBackEnabled */
    fun f(enabled: Boolean) {
        b = enabled
    }
}

/** NavigationEventDispatcher: its handlers, and its inputs with their priorities; d adds an input. */
class NavigationEventDispatcher {
    @JvmField val handlers = mutableListOf<d_2>()
    @JvmField val inputs = mutableListOf<Pair<j_2, Int>>()

    fun d(input: j_2, priority: Int) {
        inputs += input to priority
    }
}
